/*
 * Static helpers for a calendar app: choosing the festival label shown for a date, null and
 * emptiness checks, rotating third-party icon-and-link banners, writing JPEGs and announcing them
 * to the media scanner, centred popups, and the upgrade flow. In the upgrade flow, dealUpgradeInfo
 * compares versions and then either downloads at once on Wi-Fi or shows UpdateDialog; a finished
 * download always ends in the install dialog opened by showUpdataAlertDialog(apkPath). Today-image
 * files share the folder cached in todayImageDir: saveTodayImage(s) fill it through the
 * four-argument saveImage and getImage reads files back by name. Each ThirdLinkControler keeps its
 * own click index, so icons and links advance together.
 */
package com.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.Glide;
import com.common.bean.AdControllEntity;
import com.common.bean.ThirdpartyEntity;
import com.common.calendarview.Calendar;
import com.common.calendarview.LunarUtil;
import com.common.huangli.DateUtils;
import com.common.huangli.LunarCalendar;
import com.common.huangli.LunarCalendar2;
import com.common.manager.LitePal;
import com.common.manager.UpdateManager;
import com.quarevex.net.AppUpgradeInfo;
import com.quarevex.net.TodayImage;
import com.quarevex.net.WeatherEntity;
import com.quarevex.purecalendar.App;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.UpdateDialog;
import com.quarevex.purecalendar.kalendar.view.UpdateInstallDialog;
import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.liulishuo.filedownloader.BaseDownloadTask;

import app.util.DensityUtils;
import app.util.EmptyUtils;
import com.blankj.utilcode.util.ScreenUtils;
import app.util.SpUtils;
import app.util.StatusBarUtils;
import app.util.StringUtils;

public class OtherUtils {
    public static final String TAG = "OtherUtils";
    /**
     * Cache for the app-specific Pictures folder, filled lazily by getTodayImageDir; while it is
     * null, the next getTodayImageDir call looks the folder up again.
     */
    public static File todayImageDir;

    /**
     * Passes fragment.getActivity() on as it is, so a detached fragment hands a null activity to
     * the FragmentActivity overload.
     */
    public static void clickThird(Fragment fragment, ThirdpartyEntity entity, int index) {
        clickThird(fragment.getActivity(), entity, index);
    }

    /**
     * isEmpty(entity) rejects a null entity, a "关闭" state and an empty link list, so
     * linkList.size() is at least 1 and the modulo below cannot divide by zero.
     */
    public static void clickThird(FragmentActivity activity, ThirdpartyEntity entity, int index) {
        if (isEmpty(entity)) return;
        int adType = entity.getAdvertisingType();//广告类型
        List<String> linkList=entity.getLink();
        // The index wraps over the links: with 3 links and index 4, link 1 is opened.
        ActivityControl.goThirdWeb(activity, linkList.get(index%linkList.size()),entity.hasInAd(),entity.hasOutAd());
    }

    /**
     * Returns null for a null or empty list or a negative index; otherwise the index wraps, e.g.
     * size 3 and index 7 give element 1.
     */
    public static <T> T get(List<T> list, int index) {
        if (isEmpty(list)) return null;
        if (index < 0) return null;
        return list.get(index % list.size());
    }


    /**
     * calendar supplies the solar date and calendar1 the lunar year, month and day for the
     * traditional festival. The first non-empty source wins, in this order: Gregorian festival,
     * traditional festival, special festival, solar term, then the special-time lookup. The lunar
     * month-12 checks at the end then override whatever was chosen.
     */
    public static String getHoliday(Calendar calendar, Calendar calendar1) {
        String gregorianFestival = LunarCalendar2.greAllgorianFestival(calendar.getMonth() ,calendar.getDay());
        String traditionFestival = LunarCalendar2.getTraditionFestival(calendar1.getYear(),calendar1.getMonth(),calendar1.getDay());
        String specialFestival = LunarCalendar2.getSpecialFestival(calendar.getYear(),calendar.getMonth(),calendar.getDay());
        String shuchuStr = "";
        if (EmptyUtils.isNotEmpty(gregorianFestival)) {
            shuchuStr = gregorianFestival;
            LogUtils.w(TAG, "getHoliday=" + calendar + "-" + shuchuStr);
        } else {
            if (EmptyUtils.isNotEmpty(traditionFestival)) {
                shuchuStr = traditionFestival;
                // Only these four traditional names get the "节" suffix; any other traditional name
                // is returned as it is.
                if ("端午".equals(shuchuStr) ||
                        "重阳".equals(shuchuStr) || "中秋".equals(shuchuStr) ||
                        "元宵".equals(shuchuStr)) {
                    shuchuStr = shuchuStr + "节";
                }
            } else {
                if (EmptyUtils.isNotEmpty(specialFestival)) {
                    shuchuStr = specialFestival;
                } else {
                    if (EmptyUtils.isNotEmpty(calendar.getSolarTerm())) {
                        shuchuStr = calendar.getSolarTerm();
                    } else {
                        //获取特殊节日
                        String specialtime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                        String spacial = LunarCalendar.getInstance().getSpecialTime(specialtime);
                        if (EmptyUtils.isNotEmpty(spacial)) {
                            String isHoliday = LunarCalendar.getInstance().getSpecialLunar(spacial);
                            if (EmptyUtils.isNotEmpty(isHoliday)) {
                                shuchuStr = isHoliday;
                            }
                        }
                    }
                }
            }
        }
        // Reads calendar's own lunar calendar, not calendar1. On lunar 12/29 the label is replaced
        // in both branches, so any festival found above is dropped.
        if (calendar.getLunarCalendar().getMonth() == 12 && calendar.getLunarCalendar().getDay() == 29) {
            // 腊月二十九的次日不是三十，则当天为除夕
            String lunarDay = DateUtils.getLunarDate(calendar.getYear(), calendar.getMonth(), calendar.getDay() + 1);
            // If the next day's lunar text has no "十", or has "一" (e.g. "初一"), the month has no
            // 30th and this day becomes "除夕". A text like "三十" clears the label instead, because
            // the eve falls on the next day.
            if (!lunarDay.contains("十") || lunarDay.contains("一")) {
                shuchuStr = "除夕";
            } else {
                shuchuStr = "";
            }
        }
        // Lunar 12/30 is always the last day of the year, so it is always labelled "除夕".
        if (calendar.getLunarCalendar().getMonth() == 12 && calendar.getLunarCalendar().getDay() == 30) {
            if (!shuchuStr.equals("除夕")) {
                shuchuStr = "除夕";
            }
        }
        return shuchuStr;
    }

    /**
     * True for null or for a collection with no elements.
     */
    public static boolean isEmpty(Collection dataList) {
        return dataList == null || dataList.size() == 0 || dataList.isEmpty();
    }

    /**
     * A forecast counts as empty when it is null, when its indices are null or empty, or when its
     * icon wrap is empty by the matching isEmpty overload.
     */
    public static boolean isEmpty(WeatherEntity entity) {
        return entity == null || entity.getIndices() == null ||
                isEmpty(entity.getWeatherIconWrap()) ||
                entity.getIndices().size() < 1;
    }

    /**
     * Only the first icon and the first link are checked; a literal "null" string there also makes
     * the entity empty through isEmpty(String).
     */
    public static boolean isEmpty(ThirdpartyEntity entity) {
        if (entity == null) {
            return true;
        }
        List<String> icons = entity.getIcon();
        List<String> links = entity.getLink();
        return "关闭".equals(entity.getState()) || isEmpty(icons) || isEmpty(links) || isEmpty(icons.get(0)) || isEmpty(links.get(0));
    }

    public static boolean isEmpty(String[] dataList) {
        return dataList == null || dataList.length == 0;
    }

    /**
     * TextUtils.isEmpty already covers null, so the extra case is the literal text "null", e.g.
     * from serialized data, which counts as empty.
     */
    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string) || string == null || "null".equals(string);
    }

    /**
     * Both the stored location column and the title must equal location, and that row's state must
     * be "打开"; one matching row is enough for true, and no rows gives false.
     */
    public static boolean isFunOpen(String location) {
        List<ThirdpartyEntity> list = LitePal.where("location = ?", location).find(ThirdpartyEntity.class);
        if (list != null) {
            for (ThirdpartyEntity entity : list) {
                if (location.equals(entity.getTitle())) {
                    if ("打开".equals(entity.getState())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isNotEmpty(Collection dataList) {
        return !isEmpty(dataList);
    }

    public static boolean isNotEmpty(WeatherEntity entity) {
        return !isEmpty(entity);
    }

    public static boolean isNotEmpty(ThirdpartyEntity entity) {
        return !isEmpty(entity);
    }

    /**
     * Java picks this overload over the Collection one for a List<String> argument, so such
     * callers also need a non-empty first element; ["", "a"] counts as empty here.
     */
    public static boolean isNotEmpty(List<String> list) {
        return !isEmpty(list)&&isNotEmpty(list.get(0));
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * Writes a full-quality JPEG named "rlcjb_" + createTime + ".jpg" to the public Pictures
     * folder, overwriting any same-named file. Returns null when the folder can't be created or
     * the file can't be written; then no scan is sent and no toast shown.
     */
    public static String saveImage(Context context, Bitmap map, String createTime) {
        String fileName = "rlcjb_" + createTime + ".jpg";
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean sdCardExist = false;
        boolean isCreate = false;
        sdCardExist = sdCardDir.exists();
        // mkdirs also creates missing parent folders; its false result leaves filePath null.
        if (!sdCardExist) {
            isCreate = sdCardDir.mkdirs();
        } else {
            isCreate = true;
        }
        String filePath = null;
        if (isCreate) {
            File file = new File(sdCardDir, fileName);
            filePath = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                map.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // The scan broadcast runs only after the stream is closed, so the gallery indexes a
            // complete file.
            galleryAddPic(context, filePath);
            ToastUtils.showShort("保存成功");
        }
        return filePath;
    }

    /**
     * Loads only the icon at the wrapped index; the link list acts only as a gate. An empty icon
     * string at that index is skipped by loadImgUrl.
     */
    public static void setThird(Context context, ThirdpartyEntity entity, int index, ImageView imageView) {
        if (entity == null) return;
        if ("关闭".equals(entity.getState())) return;
        List<String> icons = entity.getIcon();
        List<String> links = entity.getLink();
        if (isEmpty(icons)) return;
        if (isEmpty(links)) return;
        loadImgUrl(context, get(icons, index), imageView);
    }

    public static void setThirdUI(Fragment fragment, ThirdpartyEntity entity, ImageView imageView) {
        // Every call builds a new controller, so its click index starts again at 0.
        new ThirdLinkControler(fragment, entity, imageView).init();
    }

    public static void setThirdUI(FragmentActivity activity, ThirdpartyEntity entity, ImageView imageView) {
        new ThirdLinkControler(activity, entity, imageView).init();
    }

    public static PopupWindowMask showPopupwindow(Activity activity, View mView, int width, int height) {
        // The anchor is the first child of the content frame, i.e. the root of the layout set with
        // setContentView.
        View contentViewBottom = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return showPopupwindow(activity, contentViewBottom, mView, width, height);
    }

    /**
     * The anonymous subclass supplies mView and the size through PopupWindowMask's overrides. The
     * popup is shown centred with zero offset only if it isn't already showing, the anchor is
     * non-null and the activity is still running; it is returned in every case, shown or not.
     */
    public static PopupWindowMask showPopupwindow(Activity activity, View parentView, View mView, int width, int height) {
        PopupWindowMask popupWindow = new PopupWindowMask(activity) {
            @Override
            public View setContentView() {
                return mView;
            }

            @Override
            public int getContentWidth() {
                return width;
            }

            @Override
            public int getContentHeight() {
                return height;
            }
        };
        if (!popupWindow.isShowing() && parentView != null && activity != null && !activity.isFinishing()) {
            popupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
        return popupWindow;
    }

    /**
     * Empty input and any exception thrown while parsing both give null, so callers cannot tell
     * bad JSON from no JSON.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        if(TextUtils.isEmpty(json)){
              return null;
          }
        try {
            return MyGson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static void loadImgUrl(Context context, String url, ImageView imageFull) {
        if (isEmpty(url)) return;
        // The suffix test is case-sensitive and needs no dot, so ".GIF" loads as a bitmap. GIFs
        // skip the memory cache but cache all data on disk; bitmaps skip the memory cache and keep
        // Glide's default disk strategy.
        if (url.endsWith("gif")) {
            Glide.with(context).asGif().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageFull);
        } else {
            Glide.with(context).asBitmap().load(url).skipMemoryCache(true).into(imageFull);
        }
    }

    public static <T> T LoadDataTable(String filePath, Class<T> clazz) {
        // Unlike jsonToBean, nothing is caught here: a missing asset or bad JSON throws to the
        // caller.
        return MyGson.fromJson(FileUtils.getFromAssets(filePath), clazz);
    }

    public static boolean equalsStr(String str1, String str2) {
        // Either side empty (null, "" or "null") gives false, so two empty strings never count as
        // equal.
        return isEmpty(str1) || isEmpty(str2) ? false : str1.equals(str2);
    }

    public static void showUpdataAlertDialog(String apkPath) {
        // Takes the top activity as context, so it can run from a download callback without an
        // activity reference.
        final Context context = ActivityUtils.getTopActivity();
        final String str_publish = context.getResources().getString(R.string.update);
        final String str_cancel = context.getResources().getString(R.string.cancel);
        // 保存当前时间
        SpUtils.getInstance().put("cut", System.currentTimeMillis());
        UpdateInstallDialog.Builder updateDialog = new UpdateInstallDialog.Builder(context);
        updateDialog.setTitle(R.string.find_newer_version);
        updateDialog.setPositiveButton(str_publish, (dialogInterface, i) -> {
            // Hands the downloaded file at apkPath to the system installer, then closes the
            // dialog.
            com.blankj.utilcode.util.AppUtils.installApp(apkPath);
            dialogInterface.dismiss();
        });
        updateDialog.setNegativeButton(str_cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        UpdateInstallDialog dialog = updateDialog.create();
        dialog.show();
    }

    /**
     * Does nothing if the activity is finishing. Confirming starts the download, and its
     * completion opens the install dialog of the overload above.
     */
    public static void showUpdataAlertDialog(Activity activity, AppUpgradeInfo appUpgradeInfo) {
        if (activity.isFinishing()) return;
        final String str_publish = activity.getResources().getString(R.string.update);
        final String str_cancel = activity.getResources().getString(R.string.cancel);
        // 保存当前时间
        SpUtils.getInstance().put("cut", System.currentTimeMillis());
        UpdateDialog.Builder updateDialog = new UpdateDialog.Builder(activity);
        updateDialog.setTitle(R.string.find_newer_version);
        updateDialog.setVersion("版本：" + appUpgradeInfo.getAppVersion());
        updateDialog.setSize("大小：" + appUpgradeInfo.getOldVersion());
        updateDialog.setContent(appUpgradeInfo.getAppContent());
        updateDialog.setPositiveButton(str_publish, (dialogInterface, i) -> {
            downloadApkForUpdate(activity, appUpgradeInfo, true);
            dialogInterface.dismiss();
        });
        updateDialog.setNegativeButton(str_cancel, (dialogInterface, i) -> dialogInterface.dismiss());
        UpdateDialog dialog = updateDialog.create();
        dialog.show();
    }

    /**
     * Exactly one of fragment or activity is set, by the constructor used; fragment wins whenever
     * it is non-null. index is read by the first load and advanced by every click.
     */
    public static class ThirdLinkControler {
        Fragment fragment;
        ImageView iv;
        ThirdpartyEntity entity;
        FragmentActivity activity;
        int index = 0;

        public ThirdLinkControler(Fragment fragment, ThirdpartyEntity entity, ImageView iv) {
            this.fragment = fragment;
            this.entity = entity;
            this.iv = iv;
        }

        public ThirdLinkControler(FragmentActivity activity, ThirdpartyEntity entity, ImageView iv) {
            this.activity = activity;
            this.entity = entity;
            this.iv = iv;
        }

        /**
         * Shows icon index % size, then on each click opens the link at the current index, adds 1
         * and shows the next icon. With 2 icons, clicks open links 0, 1, 0 and so on. Any
         * exception during setup is printed and the view is left as it was.
         */
        public void init() {
            try {
                if (isEmpty(entity)) return;
                if (isEmpty(entity.getIcon())) return;
                if (isEmpty(entity.getLink())) return;
                List<String> icons = entity.getIcon();
                List<String> links = entity.getLink();
                String url = icons.get(index % icons.size());
                if (fragment != null) {
                    ImageLoader.load(fragment, url, iv);
                }else{
                    ImageLoader.load(activity, url, iv);
                }
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fragment != null) {
                            clickThird(fragment,entity,index);
                        }else{
                            clickThird(activity,entity,index);
                        }
                        index += 1;
                       // The listener reuses the icon list captured at setup, while clickThird
                       // reads the entity's link list again on each click.
                       String url =icons.get(index % icons.size());
                        if (fragment != null) {
                            ImageLoader.load(fragment, url, iv);
                        }else{
                            ImageLoader.load(activity, url, iv);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    public static boolean isEmulator() {
        // Matches any model name containing "sdk" in any case, e.g. "Android SDK built for x86"; a
        // real device whose model contains those letters also matches.
        String phone = Build.MODEL.toLowerCase();
        String model = "sdk";
        return phone.contains(model);
    }

    public static PopupWindowMask showPopupwindow(Fragment fragment, View mView, int width, int height) {
        // Anchors on the fragment's root view; before onCreateView or after its view is destroyed
        // getView() is null, so the popup is built but not shown.
        return showPopupwindow(fragment.getActivity(), fragment.getView(), mView, width, height);
    }

    public static void downLoadInsatllApk(Context context, String url, String recDialogMsg) {
        // Progress and error callbacks do nothing, so a failed download produces no message; only
        // a finished one opens the install dialog with the file's path.
        UpdateManager.getInstance().startDownload(url, new UpdateManager.UpdateCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(BaseDownloadTask task) {
            }

            @Override
            public void onFinish(BaseDownloadTask task) {
                showUpdataAlertDialog(task.getPath());
            }
        });
    }

    public static void downLoadInsatllApk(Context context, String url) {
        downLoadInsatllApk(context, url, "正在下载应用");
    }

    /**
     * Same naming as the other saveImage, but at JPEG quality 50, into the given folder and
     * without a toast. Returns "" rather than null when the folder can't be created or the file
     * can't be written; then no scan is sent.
     */
    public static String saveImage(Context context, Bitmap map, String string, File photoDir) {
        String fileName = "rlcjb_" + string + ".jpg";
        String filePath = "";
        boolean sdCardExist = photoDir.exists();
        boolean isCreate = false;
        if (sdCardExist) {
            isCreate = true;
        } else {
            isCreate = photoDir.mkdirs();
        }
        if (isCreate) {
            File file = new File(photoDir, fileName);
            filePath = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                map.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
            galleryAddPic(context, filePath);
        }
        return filePath;
    }

    public static Bitmap getImage(String imageName, File photoDir) {
        // RGB_565 uses 2 bytes per pixel with no alpha; inMutable lets callers draw on the result.
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.inPreferredConfig = Bitmap.Config.RGB_565;
        bfo.inMutable = true;
        File file = new File(photoDir, imageName);
        // A missing file gives null; decodeFile can also return null for a file it cannot decode.
        if (!file.exists()) {
            return null;
        }
        String filePath = file.toString();
        return BitmapFactory.decodeFile(filePath, bfo);
    }

    public static void saveTodayImages(Context context, List<TodayImage> list) {
        // A List<TodayImage> does not fit the List<String> overload, so the Collection check
        // (non-null, non-empty) applies.
        if (isNotEmpty(list)) {
            File photoDir = getTodayImageDir();
            if (photoDir == null) return;
            boolean sdCardExist = photoDir.exists();
            boolean isCreate = false;
            if (sdCardExist) {
                isCreate = true;
            } else {
                isCreate = photoDir.mkdirs();
            }
            if (!isCreate) return;
            for (TodayImage imageBean : list) {
                String dd = imageBean.getCreateTime();
                String fileName = "rlcjb_" + dd + ".jpg";
                File file = new File(photoDir, fileName);
                // A file for the same createTime already on disk is kept and not downloaded again.
                if (file.exists()) continue;
                // submit() loads off the UI thread with no target view; the listener writes the
                // bitmap at quality 50 through saveImage. Returning false in both callbacks leaves
                // normal delivery to Glide, and a failed load writes nothing.
                Glide.with(context).asBitmap().load(imageBean.getPhoto()).skipMemoryCache(true).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        saveImage(context, resource, imageBean.getCreateTime(), photoDir);
                        return false;
                    }
                }).submit();
            }
        }
    }

    /**
     * Single-image form of saveTodayImages with the same folder, naming and skip-if-present rules.
     */
    public static void saveTodayImage(Context context, TodayImage imageBean) {
        File photoDir = getTodayImageDir();
        if (photoDir == null) return;
        boolean sdCardExist = photoDir.exists();
        boolean isCreate = false;
        if (sdCardExist) {
            isCreate = true;
        } else {
            isCreate = photoDir.mkdirs();
        }
        if (!isCreate) return;
        String dd = imageBean.getCreateTime();
        String fileName = "rlcjb_" + dd + ".jpg";
        File file = new File(photoDir, fileName);
        if (file.exists()) return;
        Glide.with(context).asBitmap().load(imageBean.getPhoto()).skipMemoryCache(true).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                saveImage(context, resource, imageBean.getCreateTime(), photoDir);
                return false;
            }
        }).submit();
    }

    public static void galleryAddPic(Context context, String filePath) {
        Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    /**
     * Empty input, non-digits or overflow all give 0: "12a" and "2147483648" both return 0, just
     * as "0" does.
     */
    public static int string2Int(String string) {
        if (StringUtils.isEmpty(string)) return 0;
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the space left above the dialog: screen height minus the dialog's measured height
     * minus the bars. For example, a 2000px screen, an 800px dialog, a 100px navigation bar and a
     * 60px status bar give 1040. The result is negative when the dialog is taller than the room
     * left.
     */
    public static int reqHeight(Activity activity, ViewGroup diaLogView) {
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the dialog's natural
        // content height.
        diaLogView.measure(0, 0);
        int bottomOffset = 0;
        if (ViewUtils.isAllScreenDevice(activity)) {
            if (ViewUtils.phoneHasNav(activity)) {
                bottomOffset = StatusBarUtils.getNavigationBarHeight();
            }
        } else {
            if (StatusBarUtils.isNavigationBarShown(activity)) {
                bottomOffset = StatusBarUtils.getNavigationBarHeight();
            } else {
                // Without a shown navigation bar a 1dp margin is reserved instead.
                bottomOffset = DensityUtils.dp2px(1);
            }
        }
        bottomOffset += StatusBarUtils.getStatusBarHeight();
        int height = ScreenUtils.getScreenHeight() - diaLogView.getMeasuredHeight() - bottomOffset;
        return height;
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected();
    }


    /**
     * A missing package makes getPackageInfo throw, which is caught and gives false; GET_GIDS only
     * changes what the returned info contains.
     */
    public static boolean isAPKInstalled(Context mContext, String packageName) {
        if (TextUtils.isEmpty(packageName)) return false;
        PackageManager pm = mContext.getPackageManager();
        boolean isRecommendAdInstalled = false;
        try {
            if (pm.getPackageInfo(packageName, PackageManager.GET_GIDS) != null) {
                isRecommendAdInstalled = true;
            } else {
                isRecommendAdInstalled = false;
            }
        } catch (Throwable e) {
            isRecommendAdInstalled = false;
        }
        return isRecommendAdInstalled;
    }

    /**
     * Maps the scene to an ad type name through AppUtils; an unknown scene with an empty name
     * gives null without asking AdConfigManager.
     */
    public static AdControllEntity getAdControllEntity(int scene) {
        String adName = AppUtils.getAdTypeName(scene);
        if (StringUtils.isEmpty(adName)) return null;
        return AdConfigManager.getIns().getAd(adName);
    }

    /**
     * True when lastVersion is newer than currentVersion. A "v" prefix on current only gives
     * false, and on last only gives true. Otherwise major, minor and patch from
     * AppUtils.getVersionNumber are compared in order: "2.3.1" against "2.3.0" is true, "2.2.9"
     * against "2.3.0" and equal versions are false. Fewer than three parts or a non-numeric part
     * throws.
     */
    private static boolean compare(String lastVersion, String currentVersion) {
        if (StringUtils.isEmpty(lastVersion) || StringUtils.isEmpty(currentVersion)) {
            return false;
        }
        String v1 = lastVersion.substring(0, 1);
        String v2 = currentVersion.substring(0, 1);
        // The empty branch lets the check go on; only "current has v, last has not" returns false
        // here.
        if (v1.equals("v") || !v2.equals("v")) {
        } else {
            return false;
        }
        if (v1.equals("v") && !v2.equals("v")) {
            return true;
        } else {
            String[] last = AppUtils.getVersionNumber(lastVersion);
            String[] current = AppUtils.getVersionNumber(currentVersion);
            if (Integer.parseInt(last[0]) > Integer.parseInt(current[0])) {
                return true;
            } else {
                if (((Integer.parseInt(last[0])) == Integer.parseInt(current[0])) && (Integer.parseInt(last[1])) > Integer.parseInt(current[1])) {
                    return true;
                } else {
                    if (((Integer.parseInt(last[0])) == Integer.parseInt(current[0])) && (Integer.parseInt(last[1])) == Integer.parseInt(current[1]) && (Integer.parseInt(last[2])) > Integer.parseInt(current[2])) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void dealUpgradeInfo(Activity activity, AppUpgradeInfo appUpgradeInfo) {
        if (appUpgradeInfo == null) {
            return;
        }
        // An empty app version is only logged; compare then returns false for it, so no upgrade
        // follows.
        if (EmptyUtils.isEmpty(appUpgradeInfo)) return;
        if (TextUtils.isEmpty(appUpgradeInfo.getAppVersion())) {
            Log.d("AboutUsActivity", "null addr");
        }
        // The server's version is compared with the installed version name, so an upgrade is
        // offered only when the server's version is strictly newer.
        boolean needUpgrade = compare(appUpgradeInfo.getAppVersion(), AppUtils.getAppVersionName(App.getInstance()));
        if (!needUpgrade) return;

        // The network check runs on a new thread; both outcomes are handed to UiUtils.post, which
        // runs the dialog or download work.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (NetworkUtils.isWifiConnected()) {
                    LogUtils.d("checkVersionAndAutoUpdate", "WIFI环境，直接下载更新");
                    UiUtils.post(() -> downloadApkForUpdate(activity, appUpgradeInfo, false));
                } else {
                    LogUtils.d("checkVersionAndAutoUpdate", "非WIFI环境，弹出更新提示");
                    UiUtils.post(() -> showUpdataAlertDialog(activity, appUpgradeInfo));
                }
            }
        }).start();
    }

    public static void checkVersionManually(Activity activity) {
    }

    public static void downloadApkForUpdate(Activity activity, AppUpgradeInfo appUpgradeInfo, boolean background) {
        // Only the download URL is used, so both values of background start the same download,
        // which ends in the install dialog.
        downLoadInsatllApk(activity, appUpgradeInfo.getDownloadUrl());
    }

    public static String getSolarTermFestival(int year, int month, int day) {
        String solarTerm = LunarCalendar2.getSolarTerm(year, month, day);
        // A null or empty solar term comes back as "", so callers can concatenate or compare
        // without a null check.
        return TextUtils.isEmpty(solarTerm) ? "" : solarTerm;
    }

    public static String getTraditionFestival(int year, int month, int day) {
        String festival = "";
        // LunarUtil gives lunar year, month and day in slots 0 to 2; a null or shorter array gives
        // "".
        int[] dateAsLunar = LunarUtil.solarToLunar(year, month, day);
        if (dateAsLunar != null && dateAsLunar.length >= 3) {
            festival = LunarCalendar2.getTraditionFestival(dateAsLunar[0], dateAsLunar[1], dateAsLunar[2]);
        }
        return festival;
    }

    /**
     * Same priority and month-12 overrides as the Calendar overload, but the lunar date comes from
     * LunarUtil, so every lunar check also requires a result with at least three slots.
     */
    public static String getHoliday(int year, int month, int day) {
        String gregorianFestival = LunarCalendar2.greAllgorianFestival(month, day);
        int[] dateAsLunar = LunarUtil.solarToLunar(year, month, day);
        String traditionFestival = "";
        if (dateAsLunar != null && dateAsLunar.length >= 3) {
            traditionFestival = LunarCalendar2.getTraditionFestival(dateAsLunar[0], dateAsLunar[1], dateAsLunar[2]);
        }
        String specialFestival = LunarCalendar2.getSpecialFestival(year, month, day);
        String shuchuStr = "";
        if (EmptyUtils.isNotEmpty(gregorianFestival)) {
            shuchuStr = gregorianFestival;
        } else {
            if (EmptyUtils.isNotEmpty(traditionFestival)) {
                shuchuStr = traditionFestival;
                if ("端午".equals(shuchuStr) ||
                        "重阳".equals(shuchuStr) || "中秋".equals(shuchuStr) ||
                        "元宵".equals(shuchuStr)) {
                    shuchuStr = shuchuStr + "节";
                }
            } else {
                if (EmptyUtils.isNotEmpty(specialFestival)) {
                    shuchuStr = specialFestival;
                } else {
                    if (EmptyUtils.isNotEmpty(LunarCalendar2.getSolarTerm(year, month, day))) {
                        shuchuStr = LunarCalendar2.getSolarTerm(year, month, day);
                    } else {
                        //获取特殊节日
                        String specialtime = year + "-" + month + "-" + day;
                        String spacial = LunarCalendar.getInstance().getSpecialTime(specialtime);
                        if (EmptyUtils.isNotEmpty(spacial)) {
                            String isHoliday = LunarCalendar.getInstance().getSpecialLunar(spacial);
                            if (EmptyUtils.isNotEmpty(isHoliday)) {
                                shuchuStr = isHoliday;
                            }
                        }
                    }
                }
            }
        }
        if (dateAsLunar != null && dateAsLunar.length >= 3 && dateAsLunar[1] == 12 && dateAsLunar[2] == 29) {
            // 腊月二十九的次日不是三十，则当天为除夕
            String lunarDay = DateUtils.getLunarDate(year, month, day + 1);
            if (!lunarDay.contains("十") || lunarDay.contains("一")) {
                shuchuStr = "除夕";
            } else {
                shuchuStr = "";
            }
        }
        if (dateAsLunar != null && dateAsLunar.length >= 3 && dateAsLunar[1] == 12 && dateAsLunar[2] == 30) {
            if (!shuchuStr.equals("除夕")) {
                shuchuStr = "除夕";
            }
        }
        return shuchuStr;
    }

    public static boolean isWeixinAvilible(Context mContext) {
        final PackageManager packageManager = mContext.getPackageManager();// 获取packagemanager
        // Scans every installed package for the WeChat package name; a null list gives false.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isDestroy(Activity activity) {
        // True for null, finishing or destroyed, so callers can skip UI work with one check.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static File getTodayImageDir() {
        if (todayImageDir == null)
            todayImageDir = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return todayImageDir;
    }
}
