/*
 * Builds a puzzle captcha from an inflated layout: a picture view, a slider, success and failure
 * panels, and a refresh button. The constructor reads styled attributes, and initViews then wires
 * callbacks that tie these parts together. In seekbar mode the slider drives the picture view. In
 * click mode the slider is hidden and the picture view takes touches. Each failure raises
 * currentStep up to maxStep, and the panel text comes from the listener or a formatted string
 * resource. Refresh spins the button and then resets without clearing the failure count. Images
 * come from a resource, a bitmap or an asynchronously loaded URL.
 */
package com.hb.android.widget.captcha;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hb.android.R;

import e.k.a.i.puzzle.BitmapLoadTask;
import e.k.a.i.puzzle.PuzzleStyle;
import e.k.a.i.puzzle.DensityUtils;

public class Captcha extends LinearLayout {
    public static final int MODE_SEEKBAR = 1;
    public static final int MODE_CLICK = 2;


    public @interface VerifyMode {
    }

    private int blockSize;
    /**
     * Caps the failure count; setMaxStep leaves currentStep unchanged.
     */
    private int maxStep;

    public void setMaxStep(int maxStep) {
        this.maxStep = maxStep;
    }

    private int mode;

    private int progressDrawableRes;
    private int thumbRes;
    private int blockImageRes = -1;

    private VerifyListener listener;

    private PictureVertifyView verifyView;
    private TextSeekbar seekBar;

    private View accessRight;
    private View accessFailed;

    private TextView accessText;
    private TextView accessFailedText;

    private ImageView refreshButton;

    /**
     * Failure count, kept between 0 and maxStep; only reset(true) sets it back to 0.
     */
    private int currentStep;


    public Captcha(@NonNull Context context) {
        this(context, null);
    }

    public Captcha(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(@NonNull final Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initViews, which applies mode, image and block size; the
        // TypedArray is recycled after use.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Captcha);
        blockImageRes = ta.getResourceId(R.styleable.Captcha_captcha_src, R.drawable.cat);
        progressDrawableRes = ta.getResourceId(R.styleable.Captcha_captcha_progressDrawable, R.drawable.po_seekbar);
        thumbRes = ta.getResourceId(R.styleable.Captcha_captcha_thumb, R.drawable.thumb);
        mode = ta.getInteger(R.styleable.Captcha_captcha_mode, MODE_SEEKBAR);
        maxStep = ta.getInteger(R.styleable.Captcha_captcha_maxStep, 3);
        blockSize = ta.getDimensionPixelSize(R.styleable.Captcha_captcha_blockSize, DensityUtils.dipToPx(getContext(), 50.0F));
        ta.recycle();
        initViews();
    }

    private void rotateView(View view) {
        // rotationBy is relative, so each click spins a further 360°. The listener is replaced on
        // each call, and reset(false) runs when the spin ends.
        view.animate().rotationBy(360f).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                reset(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * tracking is set on touch-down and consumed by the first progress event; seekAllowed then
     * decides whether the rest of that drag moves the puzzle.
     */
    private boolean seekAllowed;
    private boolean tracking;

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.container, this, true);
        verifyView = view.findViewById(R.id.vertifyView);
        seekBar = view.findViewById(R.id.seekbar);
        accessRight = view.findViewById(R.id.accessRight);
        accessFailed = view.findViewById(R.id.accessFailed);
        accessText = view.findViewById(R.id.accessText);
        accessFailedText = view.findViewById(R.id.accessFailedText);
        refreshButton = view.findViewById(R.id.refresh);
        // setMode and setBlockSize touch the child views, so they run only after the findViewById
        // lookups.
        setMode(mode);
        if (blockImageRes != -1) {
            verifyView.setImageResource(blockImageRes);
        }
        setBlockSize(blockSize);

        verifyView.setCallback(new PictureVertifyView.Callback() {

            @Override
            public void onFailed() {
                // After a failure both inputs stay disabled until reset re-enables them.
                seekBar.setEnabled(false);
                verifyView.setTouchEnabled(false);
                // Example with maxStep 3: successive failures give 1, 2, 3, 3.
                currentStep = currentStep >= maxStep ? maxStep : currentStep + 1;
                accessFailed.setVisibility(VISIBLE);
                accessRight.setVisibility(GONE);
                if (listener != null) {
                    // Texts are only set when a listener exists. The remaining-attempts argument
                    // is maxStep - currentStep, which is 0 on the final failure.
                    if (currentStep == maxStep) {
                        String failedText = listener.getFailedText();
                        if (failedText != null) {
                            accessFailedText.setText(failedText);
                        } else {
                            accessFailedText.setText(String.format(getResources().getString(R.string.vertify_failed), maxStep - currentStep));
                        }
                    } else {
                        String stepText = listener.getStepText(currentStep);
                        if (stepText != null) {
                            accessFailedText.setText(stepText);
                        } else {
                            accessFailedText.setText(String.format(getResources().getString(R.string.vertify_failed), maxStep - currentStep));
                        }
                    }
                }
            }

            @Override
            public void onSuccess(long time) {
                if (listener != null) {
                    String text = listener.getWaitText(time);
                    if (text != null) {
                        accessText.setText(text);
                    } else {
                        // The elapsed time is passed as the format argument.
                        accessText.setText(String.format(getResources().getString(R.string.vertify_access), time));
                    }
                }
                accessRight.setVisibility(VISIBLE);
                accessFailed.setVisibility(GONE);
            }
        });

        setSeekbarDrawables(progressDrawableRes, thumbRes);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (tracking) {
                    tracking = false;
                    // A drag is only accepted when it starts near the left edge
                    if (progress > 20) {
                        seekAllowed = false;
                    } else {
                        seekAllowed = true;
                        accessFailed.setVisibility(GONE);
                        // startMove(0) runs once per accepted drag, before any move calls.
                        verifyView.startMove(0);
                    }
                }
                if (seekAllowed) {
                    verifyView.move(progress);
                } else {
                    // While a drag is rejected, every progress change is snapped back to 0 until
                    // the next touch-down.
                    seekBar.setProgress(0);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekAllowed) {
                    verifyView.release();
                }
            }
        });

        refreshButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rotateView(v);
            }
        });
    }

    public int getMaxStep() {
        return maxStep;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(@VerifyMode int mode) {
        this.mode = mode;
        verifyView.setMode(this.mode);
        // Any mode other than MODE_CLICK is handled as seekbar mode here, whereas reset tests for
        // MODE_SEEKBAR specifically.
        if (this.mode == MODE_CLICK) {
            seekBar.setVisibility(GONE);
            verifyView.setTouchEnabled(true);
        } else {
            seekBar.setVisibility(VISIBLE);
            seekBar.setEnabled(true);
        }
        hideAccessViews();

    }

    public void hideAccessViews() {
        accessFailed.setVisibility(GONE);
        accessRight.setVisibility(GONE);
    }

    public void setSeekbarDrawables(@DrawableRes int progressDrawable, @DrawableRes int thumbDrawable) {
        seekBar.setProgressDrawable(getResources().getDrawable(progressDrawable));
        seekBar.setThumb(getResources().getDrawable(thumbDrawable));
        seekBar.setThumbOffset(0);
    }

    /**
     * reset(true) also restores all attempts; refresh and setImage call reset(false).
     */
    public void reset(boolean resetStep) {
        hideAccessViews();
        verifyView.reset();
        if (resetStep) {
            currentStep = 0;
        }
        if (mode == MODE_SEEKBAR) {
            seekBar.setEnabled(true);
            seekBar.setProgress(0);
        } else {
            verifyView.setTouchEnabled(true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Only a task whose status is RUNNING is cancelled here.
        if (loadTask != null && loadTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            loadTask.cancel(true);
        }
        super.onDetachedFromWindow();
    }

    public void setImageFromResource(int imageRes) {
        // Decodes on the calling thread before the image is handed to the puzzle.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageRes);
        setImage(bitmap);
    }

    public void setImage(Bitmap bitmap) {
        verifyView.setImageBitmap(bitmap);
        reset(false);
    }

    private BitmapLoadTask loadTask;

    public void loadImage(String url) {
        // Each call replaces loadTask without cancelling an earlier task, so a previous load may
        // still reach setImage.
        loadTask = new BitmapLoadTask(new BitmapLoadTask.Callback() {
            @Override
            public void onBitmapLoaded(Bitmap bt) {
                setImage(bt);
            }
        });
        loadTask.execute(url);
    }

    public void setBlockSize(int blockSize) {
        verifyView.setBlockSize(blockSize);
    }

    public void setVerifyListener(VerifyListener listener) {
        this.listener = listener;
    }

    public void setStrategy(PuzzleStyle strategy) {
        if (strategy != null) {
            verifyView.setStrategy(strategy);
        }
    }

    /**
     * A null return from any method selects the default formatted string resource.
     */
    public interface VerifyListener {
        String getStepText(int currentStep);

        String getFailedText();

        String getWaitText(long time);

    }
}
