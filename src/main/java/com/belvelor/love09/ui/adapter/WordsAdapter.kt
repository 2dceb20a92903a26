/*
 * Shows each string in a row's content text and sends taps on the copy view to the callback, along
 * with the position and the string.
 */
package com.belvelor.love09.ui.adapter

import android.content.Context
import android.widget.TextView
import com.gyxy.lhqhszs.R
import com.viterbi.common.base.BaseRecylerAdapter
import com.viterbi.common.base.MyRecylerViewHolder
import com.viterbi.common.baseUi.baseAdapter.BaseAdapterOnClick

class WordsAdapter(
    context: Context?,
    datas: MutableList<String>?,
    layoutId: Int,
    private val baseAdapterOnClick: BaseAdapterOnClick
) : BaseRecylerAdapter<String>(context, datas, layoutId) {
    override fun convert(holder: MyRecylerViewHolder?, position: Int) {
        holder?.setText(R.id.tv_content, mDatas[position])

        val iv_copy = holder?.getView<TextView?>(R.id.iv_copy)
        // The listener reads mDatas when the click happens, so it gets whatever string is at that
        // index at that moment.
        iv_copy?.setOnClickListener {
            baseAdapterOnClick.baseOnClick(
                it, position, mDatas[position]
            )
        }

    }
}
