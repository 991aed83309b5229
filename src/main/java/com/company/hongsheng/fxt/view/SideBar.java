/*
 * Draws the 27 entries of LETTERS in equal vertical slots and maps touches onto them.
 * dispatchTouchEvent turns the touch's y into a slot index. On down and move it reports a newly
 * entered letter and shows it in the overlay. On up or cancel it clears the choice and hides the
 * overlay. The field choose links the two halves: onDraw colours that slot as selected, and the
 * touch code compares against it so each letter is reported once per change rather than on every
 * move.
 */
package com.company.hongsheng.fxt.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.company.hongsheng.main.R;

/**
 * The A-Z and # letter bar beside a contact list: touching or sliding over a letter shows it in
 * the overlay TextView and reports it to the listener.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private OnLetterChangedListener listener;
    private TextView textDialog;
    /**
     * Index into LETTERS of the highlighted letter; -1 while no finger is down.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal share of the height; for example, 540 px / 27 gives 20 px per
        // slot.
        float letterHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // reset clears the previous letter's settings, so each letter starts from a fresh
            // paint before its colour is chosen.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            // The text is 80% of the smaller of the slot height and the view width; with 20 px
            // slots and a 40 px wide bar the size is 16 px.
            paint.setTextSize(Math.min(letterHeight * 0.8f, width * 0.8f));
            paint.setColor(getResources().getColor(i == choose
                    ? R.color.sidebar_letter_selected : R.color.sidebar_letter));
            // x centres the measured text; y is the slot's bottom edge, used as the baseline, so
            // slot 2 with 20 px slots draws at y = 60.
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            float y = letterHeight * i + letterHeight;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With a 540 px height, y = 250 gives 250 / 540 * 27 = 12.5, which truncates to 12 ("M");
        // a y just above the top truncates to 0, and larger out-of-range values are rejected
        // below.
        int touched = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Colour 0 is fully transparent, which removes the pressed background.
                setBackgroundColor(0);
                choose = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(getResources().getColor(R.color.sidebar_pressed_bg));
                // Staying inside one slot reports nothing. A finger dragged past either end gives
                // an out-of-range index that is ignored, and the last letter stays highlighted.
                if (touched != choose && touched >= 0 && touched < LETTERS.length) {
                    if (listener != null) {
                        listener.onLetterChanged(LETTERS[touched]);
                    }
                    if (textDialog != null) {
                        textDialog.setText(LETTERS[touched]);
                        textDialog.setVisibility(View.VISIBLE);
                    }
                    choose = touched;
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the bar receives the whole gesture, including the final up
        // event.
        return true;
    }
}
