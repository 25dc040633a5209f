/*
 * Spaces a grid RecyclerView by setting each item's offsets from its column and row. The first
 * column and first row take the outer left and top margins, and the last column and last row take
 * right and bottom. All other items get the gaps on their right and bottom. Values are in dp and
 * converted to pixels.
 */
package com.priverio.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class GridDecoration(
    private val left: Float = 0f,
    private val right: Float = 0f,
    private val top: Float = 0f,
    private val bottom: Float = 0f,
    private val horizontalGap: Float = 0f,
    private val verticalGap: Float = 0f,
    private val spanCount: Int = 2,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        // 最后一行的行号
        val row = (layoutManager!!.itemCount - 1) / spanCount
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition
        val column = position % spanCount

        // 水平间距
        if (column == 0) { // 第1列
            outRect.left = SizeUtils.dp2px(left)
            outRect.right = SizeUtils.dp2px(horizontalGap)
        } else if (column == spanCount - 1) { // 最后1列
            outRect.left = 0
            outRect.right = SizeUtils.dp2px(right)
        } else { // 中间列
            outRect.left = 0
            outRect.right = SizeUtils.dp2px(horizontalGap)
        }

        // 垂直间距
        if (position < spanCount) { // 第1行
            outRect.top = SizeUtils.dp2px(top)
            outRect.bottom = SizeUtils.dp2px(verticalGap)
        } else if (position >= spanCount * row) { // 最后一行
            outRect.top = 0
            outRect.bottom = SizeUtils.dp2px(bottom)
        } else { // 中间行
            outRect.top = 0
            outRect.bottom = SizeUtils.dp2px(verticalGap)
        }
    }
}
