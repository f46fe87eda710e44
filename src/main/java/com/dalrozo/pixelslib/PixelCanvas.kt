/*
 * Turns a bitmap into a paint-by-number board: near-equal opaque colors are merged into a palette,
 * every pixel becomes a numbered cell, and the user fills cells of the selected color into a
 * separate layer. Assigning bitmap runs initBitmap, which fills colorMatrix and colorCountList and
 * builds two draw items: a grayscale copy of the picture and the user's fill layer linked to it.
 * onDraw paints the numbered grid once zoom passes a threshold, then the picture and fill layer
 * over it. Tap, drag, long-press and scale callbacks either pan and zoom targetDrawItem or fill
 * cells through setPixelColorIndex, which keeps the counts and fires the listeners.
 */
package com.dalrozo.pixelslib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import com.dalrozo.pixelslib.views.DrawItem
import com.dalrozo.pixelslib.views.LinkDrawItem
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.min

class PixelCanvas : InteractCanvas {
    companion object {
        /**
         * Marks a cell that needs no filling: not fully opaque, already painted, or just filled.
         * Palette indices start at 0, so they never collide with it.
         */
        var NOT_COLOR = -1
    }

    var targetDrawItem: DrawItem? = null
    /**
     * initBitmap runs before the field is assigned, so it works only from its parameter; assigning
     * null keeps the current board.
     */
    var bitmap: Bitmap? = null
        set(value) {
            if (value != null) {
                initBitmap(value)
            }
            field = value
        }
    /**
     * Draws userBitmap, linked to targetDrawItem so it follows the picture's position and scale.
     */
    var userDrawItem: LinkDrawItem? = null
    /**
     * Fixed point of a zoom in view coordinates, read by getScalePosition.
     */
    var pivot: PointF = PointF()
    /**
     * Palette index the user paints with; the setter redraws so the highlighted cells change at
     * once.
     */
    var selectColorIndex: Int? = null
        set(value) {
            field = value
            invalidate()
        }
    var onLongPressColorListener: ((point: Point) -> Unit?)? = null
    var onDoneFillColorListener: ((x: Int, y: Int, colorIndex: Int) -> Unit?)? = null
    var onFillColorListener: ((x: Int, y: Int, color: Int) -> Unit?)? = null
    /**
     * Palette index per cell, indexed [x][y] (column first), or NOT_COLOR.
     */
    var colorMatrix = arrayOf<IntArray>()
    /**
     * Palette whose count is the number of cells of that color still to fill.
     */
    var colorCountList = ArrayList<ColorCounter>()
    data class ColorCounter (var color: Int, var count: Int)

    private var textPaint = Paint()
    private var targetPaint = Paint()

    /**
     * All three constructors set up the same two paints: a translucent fill for highlighting cells
     * of the selected color and a bold black paint for cell numbers.
     */
    constructor(context: Context) : super(context) {
        targetPaint.style = Paint.Style.FILL_AND_STROKE
        targetPaint.color = Color.parseColor("#33555555")
        textPaint.color = Color.BLACK
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        targetPaint.style = Paint.Style.FILL_AND_STROKE
        targetPaint.color = Color.parseColor("#33555555")
        textPaint.color = Color.BLACK
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        targetPaint.style = Paint.Style.FILL_AND_STROKE
        targetPaint.color = Color.parseColor("#33555555")
        textPaint.color = Color.BLACK
        textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    }
    /**
     * Returns the index of the first palette entry close enough to color, adding a new entry with
     * count 0 when none is.
     */
    private fun checkColorCountIndex(color: Int) : Int {
        val index: Int? =  findColorIndex(color)
        if (index != null) {
            return index
        }
        colorCountList.add(ColorCounter(color, 0))
        return colorCountList.size - 1
    }
    /**
     * Two colors merge when their mean channel difference is below 0.07. Red differing by 50 alone
     * gives 50/255/3 ≈ 0.065 and merges; 54 gives ≈ 0.071 and does not.
     */
    private fun checkDiffColor(colorA: Int, colorB: Int) : Boolean {
        val maxDiff = 0.07f
        return diffColor(colorA, colorB) < maxDiff
    }
    // Mean absolute difference of the RGB channels, in 0..1
    private fun diffColor(colorA: Int, colorB: Int) : Float {
        val redA = Color.red(colorA)
        val greenA = Color.green(colorA)
        val blueA = Color.blue(colorA)
        val redB = Color.red(colorB)
        val greenB = Color.green(colorB)
        val blueB = Color.blue(colorB)
        return (abs(redA - redB) / 255f + abs(greenA - greenB) / 255f + abs(blueA - blueB) / 255f) / 3f
    }
    /**
     * Takes the first match in list order, so a pixel joins the earliest similar entry and each
     * entry keeps the color of the pixel that created it.
     */
    fun findColorIndex(color: Int) : Int? {
        for ((index, value) in colorCountList.withIndex()) {
            if (checkDiffColor(value.color, color)) {
                return index
            }
        }
        return null
    }
    /**
     * Returns null outside the matrix, including for an empty matrix, where the x check
     * short-circuits before colorMatrix[0] is read.
     */
    private fun getColorIndex(x: Int, y: Int) : Int? {
        return if (x < colorMatrix.size && -1 < x && y < colorMatrix[0].size && -1 < y) colorMatrix[x][y] else null
    }
    /**
     * Draws the bitmap through the filter onto a new ARGB_8888 bitmap of the same size; with zero
     * saturation the result is grayscale.
     */
    private fun colorMatrixColorFilter(bitmap: Bitmap, colorMatrix: ColorMatrix) : Bitmap {
        val mutableBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(bitmap, 0F, 0F, paint)

        return mutableBitmap
    }
    private fun initBitmap(bitmap: Bitmap) {
        val margin = 0.8f
        // Uses the view's current size, so the view must be laid out first. A 1000×1600 view and a
        // 50×40 bitmap give min(20, 40) × 0.8 = 16 view pixels per cell, which also becomes
        // fitScale.
        val scale = min(width / bitmap.width.toFloat(), height / bitmap.height.toFloat()) * margin
        fitScale = scale
        val x = width / 2f
        val y = height / 2f
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f)
        colorCountList = ArrayList<ColorCounter>()
        // The matrix is published right away, so getColorIndex sees the new picture's size during
        // the scan.
        val newColorPixelsMatrix = Array<IntArray>(bitmap.width) {IntArray(0)};
        for (x in 0..(bitmap.width - 1)) {
            newColorPixelsMatrix[x] = IntArray(bitmap.height)
        }
        this.colorMatrix = newColorPixelsMatrix
        // A layer smaller than the bitmap belongs to another picture and is replaced below.
        userBitmap?.let {
            if (it.width < bitmap.width || it.height < bitmap.height) userBitmap = null
        }

        for (x in 0..(bitmap.width - 1)) {
            for (y in 0..(bitmap.height - 1)) {
                val color = bitmap.getPixel(x, y)
                // Only fully opaque pixels become cells; any transparency makes the pixel
                // NOT_COLOR.
                if (color == Color.TRANSPARENT || Color.alpha(color) != 255) {
                    newColorPixelsMatrix[x][y] = NOT_COLOR
                    continue
                }
                // Registered before the painted check, so a color whose cells are all painted
                // still gets a palette entry, with count 0.
                val index = checkColorCountIndex(color)

                // Pixels already painted by the user are not counted
                val userBitmap = this.userBitmap
                if (userBitmap != null && userBitmap.getPixel(x, y) != Color.TRANSPARENT) {
                    newColorPixelsMatrix[x][y] = NOT_COLOR
                    continue
                }

                val countColor = colorCountList[index]
                countColor.count++
                newColorPixelsMatrix[x][y] = index
            }
        }

        // A blank layer is created only when none fits, so earlier fills survive loading another
        // bitmap of the same size.
        if (userBitmap == null) {
            userBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        }

        val mutableBitmap = colorMatrixColorFilter(bitmap, colorMatrix)

        // The grayscale copy is centered in the view at the fitted scale.
        this.targetDrawItem = DrawItem(mutableBitmap, x, y, scale)
        this.userBitmap?.let {
            val item = LinkDrawItem(it)
            this.userDrawItem = item
            item.link = this.targetDrawItem
        } ?: kotlin.run {
            throw NullPointerException()
        }

        this.invalidate()
    }

    var onDrawListener: ((canvas: Canvas?) -> Unit?)? = null

    override fun onDraw(canvas: Canvas?) {
        targetDrawItem?.let { item ->
            val p = Paint()
            // Numbers are 0.4 of a cell's side high and scale with zoom.
            textPaint.textSize = item.scale * 0.4f
            p.strokeWidth = 5f
            p.style = Paint.Style.STROKE

            val scale = item.scale
            if (canvas != null) {
                val minimumScale = 50f
                // The grid shows only beyond the larger of 50 and fitScale. With a threshold
                // of 50, scale 60 gives alpha 0.5 and scale 70 hides the picture.
                val gridScale = minimumScale.coerceAtLeast(fitScale)
                // Fade the picture out while zooming in past the grid threshold
                item.alpha =
                    ((gridScale + 20f - scale) / 20f).coerceAtLeast(0f)
                        .coerceAtMost(1f)

                //Draw line
                if (scale > gridScale) {
                    val path = Path()
                    val colorPath = Path()
                    val pixelWidth = item.width / 2
                    val pixelHeight = item.height / 2
                    val x = item.x - pixelWidth
                    val y = item.y - pixelHeight
                    // With no point this yields the cell under the view's top-left corner, the
                    // first cell that can be visible.
                    val pixelPivot = positionToPixelPosition()
                    val startX = pixelPivot.x
                    val startY = pixelPivot.y
                    // Cells that fit across the view plus one; the inclusive loops also cover
                    // partly visible cells at both edges, and cells off the picture fall out
                    // through the null check below.
                    val endX = (width / scale).toInt() + 1
                    val endY = (height / scale).toInt() + 1
                    for (pointX in startX..startX + endX) {
                        for (pointY in startY..startY + endY) {
                            val posX = pointX * scale
                            val posY = pointY * scale
                            // Filled and transparent cells get neither outline nor number.
                            val colorIndex: Int? = getColorIndex(pointX, pointY)
                            if (colorIndex == NOT_COLOR || colorIndex == null) {
                                continue
                            }
                            val rect = RectF(posX, posY, (pointX + 1) * scale, (pointY + 1) * scale)
                            path.addRect(rect, Path.Direction.CW)
                            this.selectColorIndex?.let {
                                if (colorIndex == it) {
                                    colorPath.addRect(rect, Path.Direction.CW)
                                }
                            }
                            // Shown numbers start at 1 while palette indices start at 0.
                            val text = (colorIndex + 1).toString()
                            val rectText = Rect()
                            textPaint.getTextBounds(text, 0, text.length, rectText)
                            val realX = posX + x + (scale - rectText.width()) / 2
                            // realY is the text baseline: adding the text height first centers the
                            // text's box vertically in the cell.
                            val realY = posY + y + rectText.height() + (scale - rectText.height()) / 2
                            canvas.drawText(text, realX, realY, textPaint)
                        }
                    }
                    // Cell rects were built relative to the picture's top-left corner; the offset
                    // moves them into view coordinates.
                    path.offset(x, y)
                    colorPath.offset(x, y)

                    path.close()
                    colorPath.close()

                    canvas.drawPath(path, p)
                    canvas.drawPath(colorPath, targetPaint)
                }

                // Grid and numbers are drawn first, so the faded grayscale picture and the fill
                // layer lie over them.
                item.draw(canvas)
                this.userDrawItem?.draw(canvas)
            }
        }
        super.onDraw(canvas)
        onDrawListener?.invoke(canvas)
    }

    var prevDragPoint: Point? = null
    private var prevTouchPoint: PointF? = null
    private var touchDownPoint: PointF? = null
    /**
     * Zoom at which the picture fits the view; onScale never goes below it and it raises the grid
     * threshold in onDraw.
     */
    var fitScale: Float = 0f

    /**
     * Holds the user's fills at one pixel per cell; any non-transparent pixel counts as painted
     * when a bitmap is loaded.
     */
    var userBitmap: Bitmap? = null

    /**
     * Set by a long press on a cell of the selected color; while true, drags paint cells instead
     * of panning. Cleared on ACTION_UP.
     */
    var isColorLongPress = false

    /**
     * Returning true keeps the view receiving the rest of each gesture.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        super.onTouchEvent(ev)
        val touchPoint = PointF(ev.x, ev.y)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint = touchPoint
            }
            MotionEvent.ACTION_MOVE -> {
                touchDownPoint?.let {
                    // A one-finger move pans only after the finger has moved more than moveEpsilon
                    // from where it went down, so small jitter during a tap does not move the
                    // picture.
                    if (ev.pointerCount == 1 && (abs(it.x - touchPoint.x) > moveEpsilon || abs(it.y - touchPoint.y) > moveEpsilon)) {
                        prevTouchPoint?.let { prevPosition ->
                            onDrag(null, ev, prevPosition.x - touchPoint.x, prevPosition.y - touchPoint.y)
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap fills only when it goes down and up on the same cell; the selected color
                // must also match that cell in setPixelColorIndex.
                val downPixelPosition = this.positionToPixelPosition(touchDownPoint)
                val upPixelPosition = this.positionToPixelPosition(touchPoint)
                if (downPixelPosition.x == upPixelPosition.x && downPixelPosition.y == upPixelPosition.y) {
                    selectColorIndex?.let { colorIndex ->
                        setPixelColorIndex(downPixelPosition.x, downPixelPosition.y, colorIndex)
                    }
                }
                isColorLongPress = false
                touchDownPoint = null
            }
        }

        // Cleared while more than one finger is down, so the first one-finger move after a pinch
        // does not pan.
        prevTouchPoint = if (ev.pointerCount == 1) touchPoint else {
            null
        }
        return true
    }

    override fun onDrag(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float) {
        super.onDrag(e1, e2, distanceX, distanceY)
        // In painting mode each new cell under the finger is filled; otherwise the drag delta pans
        // the picture.
        if (this.isColorLongPress) {
            if (e2 != null) {
                this.selectColorIndex?.let { colorIndex ->
                    val pixelPosition = this.positionToPixelPosition(PointF(e2.x, e2.y))
                    val prev = prevDragPoint
                    // Fill only when the drag has moved onto another pixel
                    if (prev == null || pixelPosition.x != prev.x || pixelPosition.y != prev.y) {
                        setPixelColorIndex(pixelPosition.x, pixelPosition.y, colorIndex)
                    }
                    // Remembered even when the fill was refused, so the same cell is not retried
                    // until the finger leaves it.
                    prevDragPoint = pixelPosition
                }
            }
        } else {
            targetDrawItem?.let { item ->
                item.x -= distanceX
                item.y -= distanceY
                updateClampView()
                invalidate()
            }
        }
    }

    /**
     * Keeps the picture's center within half its displayed size of the view center, so an edge can
     * never pass the view center. A 1000-wide view and 400-wide picture allow x from 300 to 700.
     */
    private fun updateClampView() {
        targetDrawItem?.let { item ->
            val centerX = width/2f
            val centerY = height/2f
            val clampLeft = centerX-item.width * 0.5f
            val clampRight = centerX+item.width * 0.5f
            val clampTop = centerY-item.height * 0.5f
            val clampBottom = centerY+item.height * 0.5f

            if (clampLeft > item.x) {
                item.x = clampLeft
            } else if (clampRight < item.x) {
                item.x = clampRight
            }

            if (clampTop > item.y) {
                item.y = clampTop
            } else if (clampBottom < item.y) {
                item.y = clampBottom
            }
        }
    }

    var pixelSize: Float
        get() {
            return targetDrawItem?.scale ?: 0f
        }
        set(value) {

        }
    /**
     * Returns the view position of a cell's center: the picture's left/top edge plus scale ×
     * (index + 0.5), or null with no picture.
     */
    fun pixelPositionToPosition(pixelPoint: Point) : PointF? {
        targetDrawItem?.let { item ->
            val pixelWidth = item.width * 0.5f
            val pixelHeight = item.height * 0.5f
            val scale = item.scale
            val pivotPoint = PointF((item.x - pixelWidth) + scale * 0.5f, (item.y - pixelHeight) + scale * 0.5f)
            val x = (scale * pixelPoint.x) + pivotPoint.x
            val y = (scale * pixelPoint.y) + pivotPoint.y
            return PointF(x, y)
        }
        return null
    }

    private fun positionToPixelPosition(point: PointF? = null) : Point {
        targetDrawItem?.let { item ->
            val pixelWidth = item.width / 2
            val pixelHeight = item.height / 2
            val centerX = width / 2f
            val centerY = height / 2f
            val scale = item.scale
            // This reduces to (point - image left/top edge) / scale. With item.x 500, width 400
            // and scale 8, a touch at 340 gives cell 5. floor keeps a touch left of or above the
            // image below 0. A null point gives the cell under the view's top-left corner.
            return Point(floor(((pixelWidth - (item.x - (point?.x ?: 0f) - centerX)) - width/2) / scale).toInt(), floor(((pixelHeight - (item.y - (point?.y ?: 0f) - centerY)) - height/2) / scale).toInt())
        }
        return Point()
    }

    /**
     * A long press starts painting mode only on a cell of the selected color, filling that cell
     * first.
     */
    override fun onLongPress(point: PointF) {
        super.onLongPress(point)
        val pixelPosition = this.positionToPixelPosition(PointF(point.x, point.y))
        val x: Int = pixelPosition.x
        val y: Int = pixelPosition.y

        val colorIndex = getColorIndex(x, y)
        colorIndex?.let {
            selectColorIndex?.let { colorIndex ->
                if (colorIndex == it) {
                    setPixelColorIndex(x, y, it)
                    this.isColorLongPress = true
                    this.onLongPressColorListener?.invoke(Point(x, y))
                }
            }
        }
    }

    /**
     * Returns how far the picture center must move so the point under pivot stays put. Pivot 100
     * right of center with factor 2 gives a shift of 200 − 100 = 100.
     */
    private fun getScalePosition(scaleFactor: Float) : PointF {
        val result = PointF()
        targetDrawItem?.let { item ->
            val fixX = this.pivot.x - item.x
            val fixY = this.pivot.y - item.y
            result.x = fixX * scaleFactor - fixX
            result.y = fixY * scaleFactor - fixY
        }
        return result
    }
    /**
     * Only a cell whose index equals colorIndex is filled, so off-picture, already filled and
     * wrongly colored cells are ignored.
     */
    private fun setPixelColorIndex(x: Int, y: Int, colorIndex: Int) {
        getColorIndex(x, y)?.let { pixelColorIndex ->
            if (pixelColorIndex != colorIndex) {
                return
            }
            val countColor = colorCountList[pixelColorIndex]
            userDrawItem?.let { userDrawItem ->
                userDrawItem.bitmap?.let {
                    // Marking the cell NOT_COLOR first keeps a second tap or drag over it from
                    // counting it again.
                    this.colorMatrix[x][y] = NOT_COLOR
                    // The layer gets the palette entry's color, which can differ slightly from the
                    // original pixel's color within the merge threshold.
                    it.setPixel(x, y, countColor.color)
                    countColor.count--
                    if (countColor.count <= 0) {
                        // Fires when the last cell of this color is filled, before the per-cell
                        // listener.
                        this.onDoneFillColorListener?.invoke(x, y, colorIndex)
                    }
                    this.onFillColorListener?.invoke(x, y, countColor.color)
                    invalidate()
                }
            }
        }
    }

    override fun onScale(scaleFactor: Float) {
        targetDrawItem?.let {
            // fitScale is the lowest allowed zoom. Shrinking below it snaps back to the fitted
            // scale without repositioning.
            if (it.scale * scaleFactor > fitScale) {
                val scalePosition = this.getScalePosition(scaleFactor)
                it.scale *= scaleFactor
                it.x -= scalePosition.x
                it.y -= scalePosition.y
            } else {
                // The picture center is not moved here; updateClampView below pulls it back in
                // range.
                it.scale = fitScale
            }
            updateClampView()
            invalidate()
        }
        super.onScale(scaleFactor)
    }
}
