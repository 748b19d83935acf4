/*
 * Small replacement of the GridPasswordView library, written for this project: a row of six
 * boxes for a numeric code. It takes digits typed on the soft keyboard or as key events (DEL
 * removes the last one), draws each one as a dot or, with setPasswordVisibility(true), as the
 * digit, and tells its listener of every change and, once all boxes are filled, of the input.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

/**
 * Draws all six boxes itself as one View and acts as its own text editor for the soft keyboard,
 * unlike the library, whose GridPasswordView is a LinearLayout of boxes over a hidden edit field.
 */
public class GridPasswordView extends View {
    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        /** The code changed; psw is what is typed so far. */
        void onTextChanged(String psw);

        /** All boxes are filled; psw is the whole code. */
        void onInputFinish(String psw);
    }

    private final StringBuilder mPassword = new StringBuilder();
    private boolean mVisible;
    private OnPasswordChangedListener mListener;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set reaches only View here, so the length stays six and the look is fixed; in
     * the library, XML attributes such as gpvPasswordLength set the number of boxes and the style.
     */
    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(20 * mDensity);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(GridPasswordView.this, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        mListener = listener;
    }

    public String getPassWord() {
        return mPassword.toString();
    }

    /** Replaces the code (only its digits, at most six) as if it had been typed. */
    public void setPassword(String password) {
        mPassword.setLength(0);
        if (password != null) {
            for (int i = 0; i < password.length() && mPassword.length() < LENGTH; i++) {
                char c = password.charAt(i);
                if (c >= '0' && c <= '9') {
                    mPassword.append(c);
                }
            }
        }
        changed();
    }

    public void setPasswordVisibility(boolean visible) {
        mVisible = visible;
        invalidate();
    }

    private void append(char digit) {
        if (mPassword.length() < LENGTH) {
            mPassword.append(digit);
            changed();
        }
    }

    private void deleteLast() {
        if (mPassword.length() > 0) {
            mPassword.setLength(mPassword.length() - 1);
            changed();
        }
    }

    private void changed() {
        invalidate();
        String psw = mPassword.toString();
        if (mListener != null) {
            mListener.onTextChanged(psw);
            if (psw.length() == LENGTH) {
                mListener.onInputFinish(psw);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c >= '0' && c <= '9') {
                        append(c);
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < Math.max(beforeLength, 1); i++) {
                    deleteLast();
                }
                return true;
            }
        };
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (LENGTH * 44 * mDensity), widthMeasureSpec);
        int height = resolveSize(Math.min(width / LENGTH, (int) (52 * mDensity)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mLinePaint.getStrokeWidth() / 2;
        float left = getPaddingLeft() + half;
        float top = getPaddingTop() + half;
        float right = getWidth() - getPaddingRight() - half;
        float bottom = getHeight() - getPaddingBottom() - half;
        float cell = (right - left) / LENGTH;
        canvas.drawRect(left, top, right, bottom, mLinePaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(left + cell * i, top, left + cell * i, bottom, mLinePaint);
        }
        float centerY = (top + bottom) / 2;
        for (int i = 0; i < mPassword.length(); i++) {
            float centerX = left + cell * i + cell / 2;
            if (mVisible) {
                Paint.FontMetrics fm = mTextPaint.getFontMetrics();
                canvas.drawText(String.valueOf(mPassword.charAt(i)), centerX, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
            } else {
                canvas.drawCircle(centerX, centerY, 5 * mDensity, mTextPaint);
            }
        }
    }
}
