// Stand-in for me.samlss.lighter.Lighter (Lighter), written from its callers.
package me.samlss.lighter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.interfaces.OnLighterListener;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;

/**
 * 新手引导层：show() 在 Activity 上盖一层半透明背景，按 addHighlight 的顺序一步步把高亮视图
 * 按形状挖空露出来，并在它旁边放提示布局；点一下到下一步，最后一步后关闭。
 * 每步显示时回调 onShow(第几步)，关闭时回调 onDismiss()。找不到或还没布局好的高亮视图那一步跳过。
 */
public class Lighter {
    private final Activity activity;
    private final List<LighterParameter> steps = new ArrayList<>();
    private int backgroundColor = 0xB2000000;
    private OnLighterListener listener;
    private LighterView lighterView;
    private int current = -1;

    private Lighter(Activity activity) {
        this.activity = activity;
    }

    public static Lighter with(Activity activity) {
        return new Lighter(activity);
    }

    public Lighter addHighlight(LighterParameter parameter) {
        steps.add(parameter);
        return this;
    }

    /** 遮罩的颜色（带透明度） */
    public Lighter setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public Lighter setOnLighterListener(OnLighterListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (lighterView != null || activity.isFinishing()) {
            return;
        }
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        lighterView = new LighterView(activity);
        decor.addView(lighterView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // 等遮罩层布局好（有了宽高）再显示第一步
        lighterView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (lighterView == null || lighterView.getWidth() == 0) {
                    return;
                }
                lighterView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                next();
            }
        });
    }

    /** 显示下一步；没有了就关闭 */
    private void next() {
        if (lighterView == null) {
            return;
        }
        while (++current < steps.size()) {
            if (showStep(steps.get(current))) {
                if (listener != null) {
                    listener.onShow(current);
                }
                return;
            }
        }
        dismiss();
    }

    private boolean showStep(LighterParameter parameter) {
        View target = activity.findViewById(parameter.getHighlightedViewId());
        if (target == null || !target.isShown() || target.getWidth() == 0 || target.getHeight() == 0) {
            return false;
        }
        int[] targetPos = new int[2];
        int[] overlayPos = new int[2];
        target.getLocationInWindow(targetPos);
        lighterView.getLocationInWindow(overlayPos);
        float left = targetPos[0] - overlayPos[0];
        float top = targetPos[1] - overlayPos[1];
        RectF bounds = new RectF(left, top, left + target.getWidth(), top + target.getHeight());

        Path hole = new Path();
        parameter.getLighterShape().addTo(hole, bounds);
        lighterView.setHole(hole);

        lighterView.removeAllViews();
        if (parameter.getTipLayoutId() != 0) {
            View tip = LayoutInflater.from(activity).inflate(parameter.getTipLayoutId(), lighterView, false);
            lighterView.addView(tip, tipParams(tip, parameter, bounds));
        }
        return true;
    }

    /** 按方向和边距把提示布局放到高亮区域旁边 */
    private FrameLayout.LayoutParams tipParams(View tip, LighterParameter parameter, RectF bounds) {
        ViewGroup.LayoutParams source = tip.getLayoutParams();
        FrameLayout.LayoutParams lp = source != null ? new FrameLayout.LayoutParams(source)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        MarginOffset offset = parameter.getTipViewRelativeOffset();
        int width = lighterView.getWidth();
        int height = lighterView.getHeight();
        switch (parameter.getTipViewRelativeDirection()) {
            case LighterParameter.LEFT:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.rightMargin = (int) (width - bounds.left) + offset.getRightOffset();
                lp.topMargin = (int) bounds.top + offset.getTopOffset();
                break;
            case LighterParameter.RIGHT:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) bounds.right + offset.getLeftOffset();
                lp.topMargin = (int) bounds.top + offset.getTopOffset();
                break;
            case LighterParameter.TOP:
                lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
                lp.leftMargin = (int) bounds.left + offset.getLeftOffset();
                lp.rightMargin = offset.getRightOffset();
                lp.bottomMargin = (int) (height - bounds.top) + offset.getBottomOffset();
                break;
            case LighterParameter.BOTTOM:
            default:
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) bounds.left + offset.getLeftOffset();
                lp.rightMargin = offset.getRightOffset();
                lp.topMargin = (int) bounds.bottom + offset.getTopOffset();
                break;
        }
        return lp;
    }

    private void dismiss() {
        if (lighterView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) lighterView.getParent();
        if (parent != null) {
            parent.removeView(lighterView);
        }
        lighterView = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /** 遮罩层：整屏背景色，挖掉 hole；吃掉所有触摸，抬手时到下一步 */
    private class LighterView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Path hole;

        LighterView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setStyle(Paint.Style.FILL);
        }

        void setHole(Path hole) {
            this.hole = hole;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (hole != null) {
                path.addPath(hole);
            }
            paint.setColor(backgroundColor);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return true;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                next();
            }
            return true;
        }
    }
}
