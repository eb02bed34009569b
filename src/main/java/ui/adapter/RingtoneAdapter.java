/*
 * Lists ringtone URI strings, labelling position 0 as the default and the others with a numbered
 * template, and marks one row as selected. selectedIndex starts at -1 and is filled from the
 * stored "key_ringtone_index" preference, default 0, the first time a row is bound. Tapping a row
 * calls playRingtone, which updates selectedIndex and currentRingtone and refreshes every row so
 * the selection mark moves.
 */
package ui.adapter;

import android.content.Context;
import android.media.Ringtone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.almanac.adapter.BaseRecyclerAdapter;
import app.almanac.adapter.BaseViewHolder;

import com.common.base.ui.Ui;
import com.common.util.RingtoneUtils;
import com.quarevex.purecalendar.R;

import java.util.List;

import app.util.SpUtils;

public class RingtoneAdapter extends BaseRecyclerAdapter {

  public List<String> ringtoneUris;
  public Ringtone currentRingtone;
  public Context context;
  public int selectedIndex = -1;

  public RingtoneAdapter(List<String> ringtoneUris, Context context) {
    // The list is kept by reference, not copied.
    this.ringtoneUris = ringtoneUris;
    this.context = context;
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_of_ringtone, parent, false);
    BaseViewHolder viewHolder = new BaseViewHolder(v);
    return viewHolder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    convert((BaseViewHolder) holder, position);
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Returns null while nothing is selected or when the index is past the end, e.g. a stored index
   * of 5 with three URIs.
   */
  public String getSelectedUri() {
    if (ringtoneUris.size() > selectedIndex && selectedIndex != -1) {
      return ringtoneUris.get(selectedIndex);
    } else {
      return null;
    }
  }

  @Override
  public int getItemCount() {
    return ringtoneUris.size();
  }

  /**
   * Stops only a ringtone still playing, and only while selectedIndex points into the list.
   */
  public void stopCurrentRingtone() {
    if (ringtoneUris.size() > selectedIndex && selectedIndex != -1) {
      if (currentRingtone != null && currentRingtone.isPlaying()) {
        currentRingtone.stop();
      }
    }
  }


  @Override
  public void convert(BaseViewHolder holder, int position) {

    // Uses the holder's adapter position, not the position argument, for the URI, label and tap
    // handler.
    int p = holder.getAdapterPosition();
    final String uri = ringtoneUris.get(p);
    if (p == 0) {
      TextView tvName = holder.itemView.findViewById(R.id.tv_ringtone_name);
      tvName.setText(R.string.default_ring);
    } else {
      TextView tvName = holder.itemView.findViewById(R.id.tv_ringtone_name);
      // For example p = 2 fills the template's placeholder with 2.
      Ui.setText(tvName,String.format(context.getString(R.string.ring_template), p));
    }

    if (selectedIndex == -1) {
      selectedIndex = SpUtils.getInstance().getInt("key_ringtone_index", 0);
    }
    if (p == selectedIndex) {
      View selected = holder.itemView.findViewById(R.id.iv_ring_state);
      selected.setSelected(true);
    } else {
      View selected = holder.itemView.findViewById(R.id.iv_ring_state);
      selected.setSelected(false);
    }
    holder.itemView.setOnClickListener(v->playRingtone(uri,p,v));
  }


  private void playRingtone(String uri, int position,View view) {
    Ringtone r = RingtoneUtils.getRingtoneByUriPath(uri, context);


    // A new row stops the old sound, moves the selection, plays and refreshes. On the selected row
    // it replays only when nothing is current or the titles differ, so another tap on a row whose
    // ringtone is current does nothing.
    if (selectedIndex != position) {
      stopCurrentRingtone();
      selectedIndex = position;
      r.play();
      currentRingtone = r;
      notifyDataSetChanged();
    } else {
      if (currentRingtone == null
          || (!r.getTitle(context).equals(currentRingtone.getTitle(context)))) {
        r.play();
        currentRingtone = r;
        notifyDataSetChanged();
      }
    }
  }

}
