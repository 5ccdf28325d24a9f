package com.tools.countdown.weight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A round check box: a grey ring when unchecked, a green disc with a white tick when checked.
 * A click toggles it with the tick drawn in.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isChecked = false
        private set

    private var listener: OnCheckedChangeListener? = null

    /** 0 draws the unchecked ring, 1 the full disc and tick. */
    private var progress = 0f
    private var animator: ValueAnimator? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPath = Path()

    init {
        setOnClickListener { setChecked(!isChecked, true) }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    /**
     * Changes the state and tells the listener; onChecked follows when it becomes checked. With
     * animate the change is drawn over 300 ms.
     */
    fun setChecked(checked: Boolean, animate: Boolean) {
        if (checked == isChecked) return
        isChecked = checked
        animator?.cancel()
        val target = if (checked) 1f else 0f
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target).apply {
                duration = 300
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
        listener?.onCheckedChanged(this, checked)
        if (checked) listener?.onChecked()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        if (radius <= 0f) return
        val stroke = radius / 8f

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.parseColor("#FFDFDFDF")
        canvas.drawCircle(cx, cy, radius - stroke / 2, paint)

        if (progress <= 0f) return
        paint.style = Paint.Style.FILL
        paint.color = Color.parseColor("#FF8FBF4E")
        canvas.drawCircle(cx, cy, radius * progress, paint)

        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = Color.WHITE
        tickPath.reset()
        tickPath.moveTo(cx - radius * 0.45f, cy)
        tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f)
        tickPath.lineTo(cx + radius * 0.45f, cy - radius * 0.3f)
        paint.alpha = (255 * progress).toInt()
        canvas.drawPath(tickPath, paint)
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean)

        /** Called after onCheckedChanged when the box has become checked. */
        fun onChecked()
    }
}
