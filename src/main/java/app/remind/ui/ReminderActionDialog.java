/*
 * Bottom half-screen dialog for one reminder. It shows the content, time, repeat text and an
 * on/off label, and offers edit, delete and close. Edit opens NewRemindActivity with the item and
 * type "important". Delete asks for confirmation; on confirm it cancels the item's alarm, removes
 * the item from RemindStore under its content-plus-dateText key, commits, and notifies
 * dismissListener. Views and listeners are set up in the constructor.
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
import android.widget.LinearLayout;

import com.common.base.ui.CustomDialog;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.remind.activity.NewRemindActivity;
import com.quarevex.purecalendar.remind.service.CalendarRemindService;
import com.quarevex.purecalendar.remind.utils.BaseDialog;

import app.remind.model.RemindItem;

import app.remind.store.RemindStore;

/**
 * 重要提醒弹窗
 */
public class ReminderActionDialog extends BaseDialog {
    public RemindItem remindItem = null;
    public String repeatDays;
    public String[] repeatDayList;

    /**
     * remindItem must be set before bindData runs, and it must be non-null, because bindData reads
     * it directly.
     */
    public ReminderActionDialog(Context context, RemindItem remindItem) {
        super(context, R.style.Dialog_halfscreen);
        RemindItemDialogBinding binding = RemindItemDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        this.remindItem = remindItem;
        setGravity(Gravity.BOTTOM);
        bindData(binding);
        bindClickListeners(binding);
    }

    private void onEditClick(View v) {
        Intent intent = new Intent(context, NewRemindActivity.class);
        intent.putExtra("mything", remindItem);
        // "important" is passed as the type so the editor knows the source of the item.
        intent.putExtra("type", "important");
        context.startActivity(intent);
        dismiss();
    }

    private void onDeleteClick(View v) {
        // This dialog closes right after opening the confirmation; the confirm callback still uses
        // the remindItem held by this instance.
        showDeleteConfirm(getContext().getString(R.string.delete_notice));
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onConfirmDelete(DialogInterface dialog, int which) {
        // A null item only closes the confirmation.
        if (remindItem == null) {
            dialog.dismiss();
            return;
        }
        CalendarRemindService.cancelAlarm(remindItem);
        // Same key that saveMemorial uses: the content followed by the dateText.
        RemindStore.remove(remindItem.getContent() + remindItem.getDateText());
        RemindStore.commit();
        // Optional callback that lets the caller refresh after a delete.
        if (dismissListener != null) {
            dismissListener.onChanged();
        }
        dialog.dismiss();
    }

    /**
     * Static so it can be passed as a method reference without an instance.
     */
    public static void onCancelDelete(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public int getDialogWidth() {
        return LinearLayout.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    public void bindClickListeners(RemindItemDialogBinding binding) {
        binding.remindEdit.setOnClickListener(this::onEditClick);
        binding.remindDelete.setOnClickListener(this::onDeleteClick);
        binding.cancel.setOnClickListener(this::onCloseClick);
    }

    public void showDeleteConfirm(String msg) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        builder.setMessage(msg);
        builder.setTitle(R.string.delete_data);
        builder.setPositiveButton("确定", this::onConfirmDelete);
        builder.setNegativeButton("取消", ReminderActionDialog::onCancelDelete);
        builder.create().show();
    }

    public void bindData(RemindItemDialogBinding binding) {
        binding.remindDesc.setText(remindItem.getContent());
        binding.remindTime.setText(remindItem.getDateText());
        binding.remindType.setVisibility(View.GONE);
        ((ViewGroup) binding.remindType.getParent()).setVisibility(View.GONE);
        // State 0 shows the remind_close text; any other value shows remind_open.
        if (remindItem.getState() == 0) {
            binding.remindSwitch.setText(context.getResources()
                    .getString(R.string.remind_close));
        } else {
            binding.remindSwitch.setText(context.getResources().
                    getString(R.string.remind_open));
        }
        binding.repeatType.setText(remindItem.getRepeatText());

        if (repeatDays != null) {
            repeatDayList = repeatDays.split(",");
        }
    }
}
