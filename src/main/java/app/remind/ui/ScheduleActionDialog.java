/*
 * Shows one schedule item in a full-width bottom dialog: content, start date, end time when
 * present, advance-remind text and repeat text, with the switch row hidden. Edit opens
 * NewRemindActivity with the item and the type schedule. Delete asks for confirmation first; once
 * confirmed it cancels the alarm, removes the item from RemindStore, reloads the store and
 * notifies changeListener. The binding is built in the constructor and used only for this one-time
 * setup.
 */
package app.remind.ui;

import app.ui.binding.RemindItemDialogBinding;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.common.base.ui.CustomDialog;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.activity.NewRemindActivity;
import com.quarevex.purecalendar.remind.service.CalendarRemindService;
import com.quarevex.purecalendar.remind.utils.BaseDialog;

import app.remind.model.RemindItem;
import app.remind.store.RemindStore;

/**
 *  备忘弹窗
 * */
public class ScheduleActionDialog extends BaseDialog {
	public RemindItem remindItem = null;
	public String repeatDaysText;
	public String[] repeatDays;
	/**
	 * The caller's context, used to start the editor and to build the confirmation dialog.
	 */
	public Context context;

	@Override
	public int getContentHeight() {
		return LayoutParams.WRAP_CONTENT;
	}

	@Override
	public int getContentWidth() {
		return LayoutParams.MATCH_PARENT;
	}

	public ScheduleActionDialog(Context context, RemindItem remindItem) {
		super(context, R.style.Dialog_halfscreen);
		this.context = context;
		// The binding is passed to the bind methods and not kept, so later changes to remindItem
		// are not reflected in the views.
		RemindItemDialogBinding binding = RemindItemDialogBinding.inflate(LayoutInflater.from(getContext()));
		setContentView(binding.getRoot());
		this.remindItem = remindItem;
		setWindowGravity(Gravity.BOTTOM);
		bindRemindItem(binding);
		bindClickListeners(binding);
	}

	public void bindClickListeners(RemindItemDialogBinding binding) {
		//编辑
		binding.remindEdit.setOnClickListener(this::onEditClick);
		//删除
		binding.remindDelete.setOnClickListener(this::onDeleteClick);
		//取消
		binding.cancel.setOnClickListener(this::onCancelClick);
	}
	
	private void onEditClick(View v){
		Intent intent = new Intent(context, NewRemindActivity.class);
		intent.putExtra("mything", remindItem);
		// Unlike the memory-day dialog, every item opens the editor as schedule, whatever its
		// type.
		intent.putExtra("type", "schedule");
		context.startActivity(intent);
		dismiss();
	}
	
	private void onDeleteClick(View v){
		showDeleteDialog(getContext().getString(R.string.delete_notice));
		// This dialog closes at once. The confirmation's buttons still call back into this
		// instance, whose remindItem and changeListener remain set.
		dismiss();
	}
	
	private void onCancelClick(View v){
		dismiss();
	}
	

	/**
	 *  删除提醒
	 *  */
	public void showDeleteDialog(String msg) {
		final CustomDialog.Builder builder = new CustomDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle(R.string.delete_data);
		builder.setPositiveButton("确定", (dialog, which) -> ScheduleActionDialog.this.onDeleteConfirmed(dialog,which));
		builder.setNegativeButton("取消", (dialog, which) -> onDeleteCanceled(dialog,which));
		builder.create().show();
	}
	
	private void onDeleteConfirmed(DialogInterface dialog, int which){
		// With no item there is nothing to delete, so the confirmation just closes.
		if(remindItem == null){
			dialog.dismiss();
			return;
		}
		//取消提醒
		CalendarRemindService.cancelAlarm(remindItem);
		//删除数据
		RemindStore.remove(remindItem.getContent()+remindItem.getDateText());
		// The record was deleted under the key content + dateText, so items sharing both values share one
		// key. The refresh runs only after the delete.
		RemindStore.loadReminds();
		//回调通知
		if(changeListener != null){
			changeListener.onChanged();
		}
		dialog.dismiss();
	}
	
	public static void onDeleteCanceled(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	public void bindRemindItem(RemindItemDialogBinding binding){
		binding.remindDesc.setText(remindItem.getContent());
		binding.remindTime.setText(remindItem.getDateText());
		// The end-time row and its container are hidden when the end time is null or empty.
		// Otherwise the row shows the end time.
		if(remindItem.getEndTime() == null || remindItem.getEndTime().contentEquals("")){
			binding.remindTime2.setVisibility(View.GONE);
			((ViewGroup)binding.remindTime2.getParent()).setVisibility(View.GONE);
		}else{
			binding.remindTime2.setText(remindItem.getEndTime());
		}
		binding.remindType.setVisibility(View.VISIBLE);
		binding.remindType.setText(remindItem.getAdvanceRemind());
		binding.remindSwitch.setVisibility(View.GONE);
		((ViewGroup)binding.remindType.getParent()).setVisibility(View.VISIBLE);
		((ViewGroup)binding.remindSwitch.getParent()).setVisibility(View.GONE);
		// Unlike the memory-day dialog, the repeat row stays visible here and shows the item's
		// repeat text.
		binding.repeatType.setText(remindItem.getRepeatText());
		if(repeatDaysText != null){
			repeatDays = repeatDaysText.split(",");
		}
	}

}
