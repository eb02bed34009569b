/*
 * Collects user feedback: a text body capped at maxLength characters, an optional contact string,
 * and photos shown in a horizontal list. Tapping the placeholder opens a bottom popup whose two
 * options start the image selector with request code 17. onActivityResult then passes the chosen
 * paths to compressImages, which inserts each compressed file before the placeholder, and every
 * change to imagePaths is followed by adapter.replaceImages. Two text watchers show or hide the
 * clear icon, and submitting validates the body, builds a parameter map with the photo paths,
 * shows a toast and closes the screen.
 */
package com.quarevex.purecalendar.discovery.activity;

import app.ui.binding.ActivityFeedbackBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.adapter.FeedbackImageAdapter;
import app.almanac.adapter.BaseRecyclerAdapter;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.ui.BaseActivity;
import com.common.base.ui.Ui;
import com.common.umeng.UmengUtils;
import com.common.util.ActivityControl;
import com.common.util.AppUtils;
import com.common.util.UiUtils;
import com.common.view.imageselector.utils.ImageSelector;
import com.common.view.imageselector.utils.ImageUtil;
import com.quarevex.purecalendar.R;
import com.quarevex.purecalendar.kalendar.view.popup.PopupWindowMask;

import compress.CompressFilter;
import compress.CompressListener;
import compress.ImageCompressor;
import analytics.EventReporter;
import app.util.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feedback form with text, contact and up to three images. imagePaths always ends with the "add"
 * placeholder entry.
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Limit that contentWatcher enforces while typing; onSubmitClick checks the same limit with
     * its own literal 100, so the two must be changed together.
     */
    public int maxLength = 100;
    /**
     * Shared by the adapter, the compression callback, the delete callback and submitFeedback.
     */
    public List<String> imagePaths = new ArrayList<>();
    public FeedbackImageAdapter adapter;
    /**
     * A new window is assigned on every showSelectPopup call, and the click handlers dismiss
     * whichever window was created last.
     */
    public PopupWindowMask popupWindow;


    /**
     * Clears only the contact field; the clear icon itself is shown or hidden by the watchers.
     */
    private void onClearContentClick(View view) {
        binding.contactEdit.setText("");
    }

    /**
     * Both fields are trimmed first, so a body of only spaces counts as empty and is rejected, and
     * the length check applies to the trimmed text.
     */
    private void onSubmitClick(View view) {
        String text = binding.contentEdit.getText().toString().trim();
        String userContact = binding.contactEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(R.string.content_is_null);
            return;
        }
        if (text.length() > 100) {
            ToastUtils.showShort(R.string.content_is_sobig);
            return;
        }
        submitFeedback(text, userContact);
    }

    /**
     * Album choice: a single image, with a camera entry and preview. Any pageFlag other than 1
     * only closes the popup, and the request code 17 must match the one checked in
     * onActivityResult.
     */
    private void onPopupOptionOneClick(int pageFlag, View view) {
        if (pageFlag == 1) {
            ImageSelector.builder()
                    .useCamera(true)
                    .setCrop(false)
                    .setSingle(true)
                    .canPreview(true)
                    .start(this, 17);
        }
        popupWindow.dismiss();
    }

    private void onPopupBackgroundClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Camera choice: onlyTakePhoto limits the selector to taking a new picture, and the result
     * comes back on the same request code 17 path.
     */
    private void onPopupOptionTwoClick(int pageFlag, View view) {
        if (pageFlag == 1) {
            ImageSelector.builder()
                    .setCrop(false)
                    .onlyTakePhoto(true)
                    .start(this, 17);
        }
        popupWindow.dismiss();
    }

    private void onPopupCancelClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Builds the bottom sheet from pop_personal_news, labels its two options with the given texts,
     * and routes taps on the options, the background layout and cancel to handlers that each
     * dismiss it.
     */
    public final void showSelectPopup(final int pageFlag, String oneText, String twoText) {
        View popupView = this.getLayoutInflater().inflate(R.layout.pop_personal_news, null);

        final TextView oneTextView = Ui.findViewById(popupView,R.id.tv_one);
        final TextView twoTextView = Ui.findViewById(popupView,R.id.tv_two);
        TextView cancelTextView = Ui.findViewById(popupView,R.id.tv_cancel);
        LinearLayout clickLayout = Ui.findViewById(popupView,R.id.ll_click);

        Ui.setText(oneTextView, oneText);
        Ui.setText(twoTextView, twoText);


        popupWindow = new PopupWindowMask(this) {
            @Override
            public int getContentHeight() {
                return WindowManager.LayoutParams.MATCH_PARENT;
            }

            @Override
            public int getContentWidth() {
                return WindowManager.LayoutParams.MATCH_PARENT;
            }

            @Override
            public View setContentView() {
                return popupView;
            }
        };
        // Without a mask, focus or outside-touch dismissal, the popup is closed through its own
        // views: an option, the background layout or cancel.
        popupWindow.setAddMask(false);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(true);
        Ui.setOnClickListener(oneTextView, view -> onPopupOptionOneClick(pageFlag, view));
        Ui.setOnClickListener(clickLayout, this::onPopupBackgroundClick);
        Ui.setOnClickListener(twoTextView, view -> onPopupOptionTwoClick(pageFlag, view));
        Ui.setOnClickListener(cancelTextView, this::onPopupCancelClick);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        setText(binding.includedFeedback.titleLabel, R.string.feedback);
        // add placeholder img
        imagePaths.add("add");
        UiUtils.post(() -> {
            AppUtils.showKeyboard(FeedbackActivity.this, binding.contactEdit);
        }, 300L);
        binding.contentEdit.addTextChangedListener(contentWatcher);
        binding.contactEdit.addTextChangedListener(contactWatcher);
        // The placeholder was added before the adapter is created, so the list starts with a
        // single add cell. The keyboard for the contact field is posted to appear 300 ms later,
        // not shown inside initData.
        adapter = new FeedbackImageAdapter(this, R.layout.item_feedback_img, imagePaths);
        binding.imageList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.imageList.setAdapter(adapter);
        adapter.setItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, View view, int position) {
                // With three photos the list holds four entries, so size < 4 fails and a toast is
                // shown instead; with zero to two photos the popup opens. Tapping a photo passes
                // its local path to ActivityControl.goWeb.
                if ("add".equals(imagePaths.get(position))) {
                    // at most 3 images besides the placeholder
                    if (imagePaths.size() < 4) {
                        showSelectPopup(1, "从相册选一张", "拍一张");
                    } else {
                        Toast.makeText(FeedbackActivity.this, "图片数量已达3张", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // preview clicked img
                    ActivityControl.goWeb(FeedbackActivity.this, imagePaths.get(position));
                }
            }
        });
        // The adapter reports a position; removing that index and handing the list back redraws
        // the row without that photo.
        adapter.setListener(new FeedbackImageAdapter.PhotoActionListener() {

            @Override
            public void onAction(String path, int pos) {
                imagePaths.remove(pos);
                adapter.replaceImages(imagePaths);
            }
        });

        binding.includedFeedback.backButton.setOnClickListener(this::onBackClick);
        binding.scImage.setOnClickListener(this::onClearContentClick);
        binding.commitButton.setOnClickListener(this::onSubmitClick);

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Only results for request 17 that carry data are handled. The paths under select_result are
     * copied into a new list before compression, and an empty or missing list is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 17 && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("select_result");
            if (CollectionUtils.isNotEmpty(photos)) {
                List<String> selectAlbumList = new ArrayList<>(photos.size());
                selectAlbumList.addAll(photos);
                // compress
                compressImages(selectAlbumList);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (binding.contentEdit != null){
            binding.contentEdit.removeTextChangedListener(contentWatcher);

        }
        if (binding.contentEdit != null){
            binding.contentEdit.removeTextChangedListener(contactWatcher);
        }

        super.onDestroy();
    }

    /**
     * Keeps the body within maxLength while typing and shows or hides the clear icon from the
     * body's length.
     */
    public TextWatcher contentWatcher = new TextWatcher() {
        public int selectionStart;
        public int selectionEnd;
        public CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            selectionStart = binding.contentEdit.getSelectionStart();
            selectionEnd = binding.contentEdit.getSelectionEnd();
            // When a keystroke pushes the text past the limit, the character just before the
            // cursor is deleted. For example, with 100 characters and the cursor at the end,
            // typing one more gives length 101 and a cursor at 101, so the range from 100 to 101
            // is removed and 100 characters remain.
            if (lastText.length() > maxLength) {
                editable.delete(selectionStart - 1, selectionEnd);
                int selection = selectionEnd;
                setText(binding.contentEdit, editable);
                binding.contentEdit.setSelection(selection);
            }
            // The icon follows whichever field changed last: typing into either field shows it,
            // and emptying that field hides it even if the other field still has text.
            if (lastText.length() > 0) {
                if (binding.scImage.getVisibility() == View.GONE) {
                    Ui.setVisibility(binding.scImage, View.VISIBLE);
                }
            } else {
                Ui.setVisibility(binding.scImage, View.GONE);
            }

        }
    };

    /**
     * Applies the same clear icon rule as contentWatcher, with no length limit on the contact
     * field.
     */
    public TextWatcher contactWatcher = new TextWatcher() {
        public CharSequence lastText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (lastText.length() > 0) {
                if (binding.scImage.getVisibility() == View.GONE) {
                    Ui.setVisibility(binding.scImage, View.VISIBLE);
                }
            } else {
                Ui.setVisibility(binding.scImage, View.GONE);
            }

        }
    };

    /**
     * Reports an analytics event for this screen on every resume, before the base class onResume
     * runs.
     */
    @Override
    public void onResume() {
        UmengUtils.onEvent("8003", "意见反馈");
        super.onResume();
        setLightStateMode();
    }

    @Override
    public void setContentViewBefore() {
        setTranslucentStatus();
    }

    @Override
    public ActivityFeedbackBinding getLayoutId() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    /**
     * Writes compressed copies into the compress directory under the image cache. The filter
     * rejects empty paths and any path ending in .gif in any letter case.
     */
    public void compressImages(List<String> resultBeans) {

        // compress, skipping gif files
        ImageCompressor.with(this)
                .load(resultBeans)
                .ignoreBy(100)
                .setTargetDir(ImageUtil.getCompressDir(ImageUtil.getImageCacheDir(this)))
                .filter(new CompressFilter() {
                    @Override
                    public boolean accept(String s) {
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new CompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed photo goes in before the "add" placeholder, which stays last.
                        if (!TextUtils.isEmpty(file.getPath())) {
                            // For example, [a.jpg, add] has size 2, so the new path goes to index
                            // 1, giving [a.jpg, b.jpg, add].
                            imagePaths.add(imagePaths.size() - 1, file.getPath());
                            adapter.replaceImages(imagePaths);
                        }
                    }

                    // Failures show no message and leave imagePaths unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**
     * Joins every entry except the trailing placeholder with commas. For [a, b, add], index 0
     * appends "a," and index 1 (size minus 2) appends "b" and stops, giving "a,b"; with only the
     * placeholder the size check fails and photoUrl is an empty string.
     */
    public final void submitFeedback(String content, String contactText) {
        StringBuilder sb = new StringBuilder();
        if (imagePaths.size() > 1) {
            for (int i = 0; i < imagePaths.size(); i++) {
                if (i == imagePaths.size() - 2) {
                    sb.append(imagePaths.get(i));
                    break;
                }
                sb.append(imagePaths.get(i)).append(",");
            }
        }
        // The map holds the trimmed body and contact, the reporter uid, the joined photo paths,
        // the app version number as text, and the account token.
        Map<String, String> map = new HashMap<>();
        map.put("feedback", content);
        map.put("userContact", contactText);
        map.put("uId", EventReporter.getUid());
        map.put("photoUrl", sb.toString());
        map.put("version", "" + AppUtils.getAppVersionNumber(this));
        map.put("token", AppUtils.getToken());

        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        this.finish();
    }

}
