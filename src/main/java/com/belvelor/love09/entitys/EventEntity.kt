/*
 * Stores one event as a Room row in db_event and also acts as a tree node whose children are its
 * sub-events. The child list is persisted through the ContentConver type converter. Fields marked
 * @Ignore live only in memory, and setDate fills the three belonging fields from one timestamp.
 */
package com.belvelor.love09.entitys

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.belvelor.love09.utils.ContentConver
import com.belvelor.love09.utils.VTBTimeUtils
import node.BaseNode
import node.TreeNode
import java.io.Serializable

@Entity(tableName = "db_event")
class EventEntity() : BaseNode(), Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var eventTitle: String? = ""

    /**
     * 创建时间，戳
     */
    var createTime: Long = 0
    /**
     * With the "yyyy-MM-dd" pattern, the year is characters 0–3 and the month is 0–6 ("yyyy-MM").
     * Both substrings assume the formatted text has at least seven characters.
     */
    fun setDate(mills: Long) {
        val byId = VTBTimeUtils.formatDateTime(mills, "yyyy-MM-dd")
        belongingYear = byId.substring(0, 4)
        belongingMonth = byId.substring(0, 7)
        belongingDate = byId
    }

    /**
     * 所属时间 哪年
     */
    var belongingYear: String? = null

    /**
     * 所属时间 哪月
     */
    var belongingMonth: String? = null

    /**
     * 所属时间 日期
     */
    var belongingDate: String? = null

    @Ignore
    var isComplete = false

    @Ignore
    var colorIndex = 0

    init {
        // Events start collapsed.
        this.isExpanded = false
    }


    // 子事件列表经 ContentConver 转换后存入数据库
    @TypeConverters(ContentConver::class)
    var eventChildList: MutableList<EventChildEntity> = ArrayList()

    class EventChildEntity() : TreeNode(), Serializable {
        var eventName: String? = ""

        var isComplete = false

        @Ignore
        var colorIndex = 0

        override fun getChildNode(): List<TreeNode?>? {
            return null
        }
    }

    override fun getChildNode(): List<TreeNode?>? {
        // The cast returns the sub-event list itself, not a copy, so tree changes and the stored
        // list stay the same object.
        return eventChildList as MutableList<TreeNode?>
    }
}
