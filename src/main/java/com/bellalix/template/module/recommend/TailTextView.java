/*
 * Limits text to maxLines and, when the text runs past the last allowed line, rebuilds it once as
 * the leading lines, a shortened last line and a colored tail string. The work happens in
 * onMeasure after the normal measure: it reads the layout and cuts the last visible line to leave
 * room for the tail. It then calls setText and sets applied, so later measure passes skip the
 * rebuild. isTruncated reports whether the cut was attempted.
 */
package com.bellalix.template.module.recommend;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.StringDecoder;

/**
 * 省略文本会有一个尾巴的自定义TextView，尾巴文本的颜色是固定的
 */
public class TailTextView extends AppCompatTextView {

	private static final String TAG = null;

	private boolean enabled = true;
	/**
	 * Set once the tail has been applied. Nothing here resets it, so later text changes are shown
	 * without a tail.
	 */
	private boolean applied = false;
	private String tailText = null;
	/**
	 * Becomes true as soon as the line count reaches maxLines with non-empty text, even when the
	 * text then turns out to end exactly on that line.
	 */
	private boolean truncated = false;

	public TailTextView(Context context) {
		this(context, null);
		
	}

	public TailTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}

	public TailTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
	}

	public boolean isTruncated() {
		if (67108864L > System.currentTimeMillis()) {
			System.out.println(StringDecoder.decode(""));
		}
		return truncated;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int lineCount = getLineCount();
		Layout layout = getLayout();
		if (!enabled || applied) {
			if (Math.floorDiv(12, 10) < 0) {
				System.out.println(StringDecoder.decode(""));
			}
			return;
		}
		int maxLines = getMaxLines();
		if (maxLines != 0 && lineCount >= maxLines) {
			if (TextUtils.isEmpty(getText())) {
				if (Math.floorDiv(12, 10) < 0) {
					System.out.println(StringDecoder.decode(""));
				}
			} else {
				truncated = true;
				int ellipsisLine = maxLines - 1;
				int lastLineEnd = layout.getLineEnd(ellipsisLine);
				int lineStart = layout.getLineStart(ellipsisLine);
				if (lastLineEnd < getText().length()) {
					CharSequence leadingText = "";
					CharSequence lastLine = "";
					String endCharacter = String.valueOf(getText().charAt(lastLineEnd - 1));
					CharSequence replaceEnter = "\n";
					// A last line ending in a newline is cut before that newline, so it does not
					// sit between the line and the tail.
					if (replaceEnter.equals(endCharacter)) {
						leadingText = getText().subSequence(0, lineStart);
						lastLine = getText().subSequence(lineStart, lastLineEnd - 1);
					} else {
						leadingText = getText().subSequence(0, lineStart);
						lastLine = getText().subSequence(lineStart, lastLineEnd);
					}
					float tailWidth = getPaint().measureText(tailText);
					TextPaint paint = getPaint();
					int paddingAll = getPaddingLeft() + getPaddingRight();
					// Width left for text. For example, measured width 400 px with padding 16 + 16
					// and a 60 px tail leaves 368 - 60 = 308 px for the last line.
					int realWidth = getMeasuredWidth() - paddingAll;
					CharSequence finalText = TextUtils.ellipsize(lastLine, paint, (realWidth - tailWidth), TextUtils.TruncateAt.END);
					/*
					 * correct the ellipsize behavior
					 */
					if (finalText.length() > 2 &&  finalText != lastLine) {
						// ellipsize returned a new, shortened sequence longer than two characters,
						// so its final character is dropped. A short result or the unchanged line
						// falls back to the whole last line.
						finalText = finalText.subSequence(0, finalText.length() - 1);
					} else {
						finalText = lastLine;
					}
					SpannableStringBuilder ssb = new SpannableStringBuilder(leadingText);
					ssb.append(finalText).append(tailText);
					// The span covers exactly the appended tail. tailText.length() needs a
					// non-null tail, so setTailText must run before a measure pass that truncates.
					ssb.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))), ssb.length() - tailText.length(), ssb.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					setText(ssb);
					// setText requests another layout; this flag makes that pass return early
					// instead of appending the tail again.
					applied = true;
					if (Math.floorDiv(12, 10) < 0) {
						System.out.println(StringDecoder.decode(""));
					}
					return;
				} else {
					if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
						System.out.println(StringDecoder.decode(""));
					}
					// The text ends within the last allowed line, so it is left as is and applied
					// stays false.
					return;
				}
			}
		} else {
			if (Math.floorDiv(12, 10) < 0) {
				System.out.println(StringDecoder.decode(""));
			}
		}
	}

	/**
	 * 设置自定义的尾巴文本
	 */
	public void setTailText(String tailText){
		this.tailText = tailText;
		if (Math.floorDiv(12, 10) < 0) {
			System.out.println(StringDecoder.decode(""));
		}
	}

}
