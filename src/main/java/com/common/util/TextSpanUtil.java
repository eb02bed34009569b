/*
 * Joins the segments into one SpannableStringBuilder. Each segment gets a ClickableSpan that
 * reports its index, plus optional colour and size spans.
 */
package com.common.util;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/** Builds one text from segments, each with its own colour and size, each clickable. */
public class TextSpanUtil {

    public interface OnSpanClickListener {
        void onClick(int position);
    }

    public static void setText(Context context, TextView textView, List<String> texts, List<Integer> colors,
                               List<Float> sizes, OnSpanClickListener listener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.size(); i++) {
            // start and end bracket only this segment, so each span covers exactly its own text.
            int start = builder.length();
            builder.append(texts.get(i));
            int end = builder.length();
            final int position = i;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) listener.onClick(position);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called, so the link colour and underline are never applied and
                    // the colour span decides the look.
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // colors and sizes may be shorter than texts; the remaining segments keep the
            // TextView's own colour and size.
            if (i < colors.size()) {
                builder.setSpan(new ForegroundColorSpan(colors.get(i)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (i < sizes.size()) {
                // true means dp, so 14.6f rounds to a 15 dp size.
                builder.setSpan(new AbsoluteSizeSpan(Math.round(sizes.get(i)), true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
        // Stops a highlight tint from showing when a segment is tapped.
        textView.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod, the ClickableSpans would receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
