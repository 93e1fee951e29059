/*
 * Builds one spannable text from a list of reply messages, giving each sender, receiver and
 * content part its own clickable span tied to the message's index. LinkMovementMethod routes taps
 * to those spans. The view's own click listener then reads the spanClicked flag set by the span
 * and reports onOtherClick only for taps outside every span. Sender and receiver parts are
 * coloured; content keeps the view's text colour.
 */
package com.lormevo.sysatia.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.model.entities.discover.DiscoverEvalutionList.DataBean.MessageBean;

import java.util.List;

/**
 * The replies under an evaluation, one line each: "sender 回复 receiver：content" (or
 * "sender：content" when it answers no one). Sender, receiver and content are tappable and reported
 * to the OnCommentClickListener with the line's index; a tap elsewhere is onOtherClick.
 */
public class CommentListTextView extends AppCompatTextView {

    /**
     * Each callback carries the message's position in the list passed to setEvalutionData, along
     * with the message itself.
     */
    public interface OnCommentClickListener {
        void onOtherClick();

        void onSenderClick(int index, MessageBean messageBean);

        void onReceiverClick(int index, MessageBean messageBean);

        void onCommentClick(int index, MessageBean messageBean);
    }

    /**
     * These tell each span which callback to fire and whether to colour its text.
     */
    private static final int SENDER = 0;
    private static final int RECEIVER = 1;
    private static final int COMMENT = 2;

    private OnCommentClickListener onCommentClickListener;
    /**
     * Set by a span's click, which comes before the view's own click of the same tap.
     */
    private boolean spanClicked;

    public CommentListTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a movement method, the ClickableSpans receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!spanClicked && onCommentClickListener != null) {
                    onCommentClickListener.onOtherClick();
                }
                // Reset on every view click so the next tap starts clear.
                spanClicked = false;
            }
        });
    }

    public void setOnCommentClickListener(OnCommentClickListener listener) {
        onCommentClickListener = listener;
    }

    /**
     * messages must not be null. Lines are joined with '\n', with none after the last; a line like
     * "A 回复 B：hi" gets three spans.
     */
    public void setEvalutionData(List<MessageBean> messages) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; i < messages.size(); i++) {
            MessageBean message = messages.get(i);
            if (i > 0) {
                text.append('\n');
            }
            // A missing user gives an empty sender part, whose span no tap can reach.
            append(text, message.getUser() == null ? "" : message.getUser().getF_nickname(), i, message, SENDER);
            if (!TextUtils.isEmpty(message.getTouser())) {
                text.append(" 回复 ");
                append(text, message.getTouser(), i, message, RECEIVER);
            }
            // The colon belongs to the content span, so tapping it counts as a comment tap.
            append(text, "：" + message.getF_content(), i, message, COMMENT);
        }
        setText(text);
    }

    private void append(SpannableStringBuilder text, String part, final int index, final MessageBean message,
                        final int what) {
        // The start index is taken before appending, so the span covers exactly this part.
        int start = text.length();
        text.append(part == null ? "" : part);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended afterwards, such as the next part, out of
        // this span.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Set even without a listener, so the view's click still skips onOtherClick.
                spanClicked = true;
                if (onCommentClickListener == null) {
                    return;
                }
                if (what == SENDER) {
                    onCommentClickListener.onSenderClick(index, message);
                } else if (what == RECEIVER) {
                    onCommentClickListener.onReceiverClick(index, message);
                } else {
                    onCommentClickListener.onCommentClick(index, message);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so no span is underlined and the content span takes no link
                // colour.
                if (what != COMMENT) {
                    ds.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
