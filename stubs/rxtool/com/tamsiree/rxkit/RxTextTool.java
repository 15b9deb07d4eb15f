/* Stand-in for RxTool (not served by any registry): written from this app's calls. */
package com.tamsiree.rxkit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each style call applies to the piece given last (to
 * {@link #getBuilder} or {@link Builder#append}); {@link Builder#into} puts the text into a view.
 */
public final class RxTextTool {

    private RxTextTool() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static final class Builder {

        private final SpannableStringBuilder result = new SpannableStringBuilder();
        private CharSequence text;
        private float proportion = -1;
        private int foregroundColor;
        private boolean hasForegroundColor;
        private int style = Typeface.NORMAL;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /** Relative text size of the current piece, e.g. 0.5f for half size. */
        public Builder setProportion(float proportion) {
            this.proportion = proportion;
            return this;
        }

        public Builder setForegroundColor(int color) {
            foregroundColor = color;
            hasForegroundColor = true;
            return this;
        }

        public Builder setBold() {
            style = Typeface.BOLD;
            return this;
        }

        public Builder setBoldItalic() {
            style = Typeface.BOLD_ITALIC;
            return this;
        }

        public Builder append(CharSequence text) {
            flush();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            flush();
            return result;
        }

        public void into(TextView view) {
            view.setText(create());
        }

        /** Adds the current piece with its styles and starts a plain one. */
        private void flush() {
            if (text == null) {
                return;
            }
            int start = result.length();
            result.append(text);
            int end = result.length();
            int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            if (proportion != -1) {
                result.setSpan(new RelativeSizeSpan(proportion), start, end, flags);
            }
            if (hasForegroundColor) {
                result.setSpan(new ForegroundColorSpan(foregroundColor), start, end, flags);
            }
            if (style != Typeface.NORMAL) {
                result.setSpan(new StyleSpan(style), start, end, flags);
            }
            text = null;
            proportion = -1;
            hasForegroundColor = false;
            style = Typeface.NORMAL;
        }
    }
}
