/*
 * Wraps a ThirdpartyEntity for display and copies its title into name at construction. resId stays
 * 0 unless set later, and toString prints all three fields.
 */
package almanac.ui;

import com.common.bean.ThirdpartyEntity;

public class FindData {

    public int resId;
    public String name;
    public ThirdpartyEntity findItemEntity;

    public FindData(ThirdpartyEntity findItemEntity) {
        this.findItemEntity = findItemEntity;
        this.name = findItemEntity.getTitle();
    }

    @Override
    public String toString() {
        return "FindData{" +
                "resId=" + resId +
                ", name='" + name + '\'' +
                ", mFindItemEntity=" + findItemEntity +
                '}';
    }
}
