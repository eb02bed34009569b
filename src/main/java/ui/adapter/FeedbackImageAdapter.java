/*
 * Binds feedback image paths to rows, where the entry "add" is drawn as a camera-icon slot with
 * its close button hidden and every other entry is loaded as an image with a visible close button.
 * The adapter keeps its own copy of the paths, which replaceImages swaps wholesale before
 * refreshing every row. A tap on a close button reaches the PhotoActionListener given to
 * setListener, with the path and the position captured when the row was bound.
 */
package ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.common.base.ui.Ui;
import com.common.util.ImageLoader;
import com.common.util.MyUtil;
import com.quarevex.purecalendar.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImageAdapter extends BaseRecyclerAdapter {

  public interface PhotoActionListener {
    void onAction(String imagePath, int position);
  }

  public List<String> images;
  public FragmentActivity activity;
  public PhotoActionListener listener;

  public FeedbackImageAdapter(FragmentActivity activity, int layoutId, List<String> images) {
    this.layoutResId = layoutId;
    // Copies the caller's list, so later edits to that list reach the adapter only through
    // replaceImages.
    this.images = new ArrayList<>();
    this.images.addAll(images);
    this.activity = activity;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    convert((BaseViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return images.size();
  }

  public void replaceImages(List<String> images) {
    this.images.clear();
    this.images.addAll(images);
    notifyDataSetChanged();
  }

  public void setListener(PhotoActionListener listener) {
    this.listener = listener;
  }

  private void onImageClicked(String imagePath, int position, View v) {

    // Taps are dropped while no listener has been set.
    if (listener != null) {
      listener.onAction(imagePath, position);
    }
  }

  @Override
  public void convert(BaseViewHolder holder, int position) {
    final String imagePath = images.get(position);

    ImageView ivImage = holder.findView(R.id.iv_feedback);
    ImageView ivClose = holder.findView(R.id.iv_feedback_close);
    if ("add".equals(imagePath)) {
      Ui.setImageResource(ivImage, R.drawable.icon_yjfk_paizhao);
      Ui.setVisibility(ivClose, View.GONE);
    } else {
      // The last argument is 12 dp converted to pixels for the device's density.
      ImageLoader.loadCircle(
          activity,
          imagePath,
          ivImage,
          true,
          true,
          true,
          true,
          MyUtil.dip2px(12f));
      Ui.setVisibility(ivClose, View.VISIBLE);
    }
    // The handler is reattached on every bind, including on the hidden close button of an "add"
    // row, and reports the position captured at this bind; the full refresh in replaceImages
    // rebinds every row so these positions stay current.
    Ui.setOnClickListener(ivClose,v->{
      onImageClicked(imagePath, position,v);
    });

    super.convert(holder, position);
  }
}
