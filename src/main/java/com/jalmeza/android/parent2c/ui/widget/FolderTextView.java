/*
 * setText records the caller's text as the full text and resets the fold state; onMeasure then
 * replaces what is shown with a folded or unfolded version built for the current text width,
 * counting lines with StaticLayout. That replacement goes through setTextInternally, whose flag
 * stops setText from treating it as new text. mTailStart links building and touch handling: it
 * marks where the tail begins in the shown text, and isOnTail turns a tap into a character offset
 * to compare with it. A tap on the tail flips mUnfolded and clears the cached width, so the next
 * measure rebuilds the text.
 */
package com.jalmeza.android.parent2c.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.jalmeza.android.parent2c.R;

/**
 * A TextView that folds text longer than FOLD_LINES lines: it shows the first lines cut with an
 * ellipsis and a coloured "全文" tail. Tapping the tail unfolds the whole text with a "收起" tail,
 * and tapping that folds it again. Each setText starts folded.
 */
public class FolderTextView extends AppCompatTextView {

    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "…";
    private static final String UNFOLD_TAIL = " 全文";
    private static final String FOLD_TAIL = " 收起";

    private CharSequence mFullText;
    private boolean mUnfolded;
    /**
     * True only while the view replaces its own shown text, so that setText keeps the full text
     * and the fold state.
     */
    private boolean mSettingInternally;
    /**
     * Width the shown text was last worked out for; -1 when it must be worked out again.
     */
    private int mFormattedWidth = -1;
    /**
     * Offset in the shown text where the tail begins, or -1 when the text fits and has no tail.
     */
    private int mTailStart = -1;
    private boolean mTailPressed;
    private final int mTailColor;

    public FolderTextView(Context context) {
        this(context, null);
    }

    public FolderTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FolderTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTailColor = ContextCompat.getColor(context, R.color.theme_color);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSettingInternally) {
            mFullText = text == null ? "" : text;
            mUnfolded = false;
            // -1 never equals a real width, so the next onMeasure rebuilds the shown text.
            mFormattedWidth = -1;
            mTailStart = -1;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Rebuilds only when the width is known, positive and different from the last one used, so
        // repeated measures at the same width skip the StaticLayout work while a width change
        // refolds the text.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0 && width != mFormattedWidth) {
            mFormattedWidth = width;
            // The text is replaced before super.onMeasure, so the measured size is that of the new
            // text.
            setTextInternally(buildShownText(width));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence buildShownText(int width) {
        mTailStart = -1;
        StaticLayout full = makeLayout(mFullText, width);
        // Text of FOLD_LINES lines or fewer is returned unchanged with no tail, and mTailStart
        // stays -1.
        if (full.getLineCount() <= FOLD_LINES) {
            return mFullText;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mUnfolded) {
            builder.append(mFullText);
            appendTail(builder, FOLD_TAIL);
            return builder;
        }
        // Cuts the last shown line back until the ellipsis and the tail fit on it.
        int end = full.getLineEnd(FOLD_LINES - 1);
        // Each pass drops one character and lays out the candidate again; for example, if the last
        // kept line ends at 120 and the candidate only fits once the cut reaches 114, seven
        // layouts are made. If end reaches 0, the builder keeps the last candidate tried.
        while (end > 0) {
            builder.clear();
            // Trailing whitespace, including a line break at the cut, is trimmed so the ellipsis
            // follows the last visible character.
            builder.append(trimEnd(mFullText.subSequence(0, end))).append(ELLIPSIS);
            appendTail(builder, UNFOLD_TAIL);
            if (makeLayout(builder, width).getLineCount() <= FOLD_LINES) {
                break;
            }
            end--;
        }
        return builder;
    }

    private void appendTail(SpannableStringBuilder builder, String tail) {
        // The start is recorded before appending, so the offset counts everything before the tail,
        // including the ellipsis.
        mTailStart = builder.length();
        builder.append(tail);
        builder.setSpan(new ForegroundColorSpan(mTailColor), mTailStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static CharSequence trimEnd(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    @SuppressWarnings("deprecation")
    private StaticLayout makeLayout(CharSequence text, int width) {
        // Uses the view's own paint, line spacing and font padding setting, so the line count is
        // taken under the same text settings the view draws with.
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void setTextInternally(CharSequence text) {
        mSettingInternally = true;
        super.setText(text, BufferType.SPANNABLE);
        mSettingInternally = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down on the tail is consumed, so the base TextView sees no press from this
                // gesture.
                mTailPressed = isOnTail(event);
                if (mTailPressed) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mTailPressed) {
                    mTailPressed = false;
                    // The toggle needs both the down and the up on the tail; lifting anywhere else
                    // only ends the press.
                    if (isOnTail(event)) {
                        mUnfolded = !mUnfolded;
                        mFormattedWidth = -1;
                        // requestLayout leads to onMeasure, which rebuilds the text for the new
                        // state.
                        requestLayout();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTailPressed = false;
                break;
            default:
                // Moves during a tail press are consumed as well.
                if (mTailPressed) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnTail(MotionEvent event) {
        Layout layout = getLayout();
        if (mTailStart < 0 || layout == null || TextUtils.isEmpty(getText())) {
            return false;
        }
        // Converts the touch point into layout coordinates by removing the total padding and
        // adding the scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Taps to the right of a line's text are rejected, because getOffsetForHorizontal would
        // snap them to the line's last character.
        if (x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        // Any offset at or after mTailStart counts, which includes the tail's leading space.
        return offset >= mTailStart;
    }
}
