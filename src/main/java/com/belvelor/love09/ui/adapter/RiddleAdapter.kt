/*
 * Binds riddle entries to rows that show the question and answer texts. Clicks on the two copy
 * views go to the supplied callback with the row's position and entity. The text views' maximum
 * width is measured from the first row that has been laid out, then cached for later rows.
 */
package com.belvelor.love09.ui.adapter

import android.content.Context
import android.widget.TextView
import com.gyxy.lhqhszs.R
import com.belvelor.love09.entitys.RddleEntity
import com.belvelor.love09.utils.DimenUtil
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick

class RiddleAdapter(
    context: Context?,
    datas: MutableList<RddleEntity>?,
    layoutId: Int,
    private val baseAdapterOnClick: BaseAdapterOnClick
) : BaseRecylerAdapter<RddleEntity>(context, datas, layoutId) {
    var maxWidthPx: Int = 0
    override fun convert(holder: MyRecylerViewHolder, position: Int) {
        val data = mDatas[position]
        val iv_man_copy = holder.getView<TextView>(R.id.iv_man_copy)
        val tv_man = holder.getView<TextView>(R.id.tv_man_content)
        val tv_woman = holder.getView<TextView>(R.id.tv_woman_content)

        // While the cache is zero, measuring is posted to run after layout, because widths read
        // during binding are still zero. Example: a 1080 px row, minus 243 px margin (81 dp at 3x)
        // and a 100 px copy view, gives 737 px.
        if (maxWidthPx == 0) {
            holder.holderView.post(Runnable {
                val parentWidth = holder.holderView.width
                // If the row still has no width, the cache stays zero and the next bind tries
                // again.
                if (parentWidth > 0) {
                    val copyWidth = iv_man_copy.width
                    // 边距 + copy宽度
                    val margin = DimenUtil.dp2px(holder.holderView.context, 81f)
                    maxWidthPx = parentWidth - margin - copyWidth
                    tv_man.maxWidth = maxWidthPx
                    tv_woman.maxWidth = maxWidthPx
                }
            })
        } else {
            tv_man.maxWidth = maxWidthPx
            tv_woman.maxWidth = maxWidthPx
        }
        tv_man.text = data.question
        tv_woman.text = data.answer

        iv_man_copy?.setOnClickListener {
            baseAdapterOnClick.baseOnClick(it, position, data)
        }
        val iv_copy = holder.getView<TextView?>(R.id.iv_copy)
        iv_copy?.setOnClickListener { baseAdapterOnClick.baseOnClick(it, position, data) }


    }
}
