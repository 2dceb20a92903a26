/*
 * Defines the contract for one item type of a provider-based multi-type adapter. It supplies a
 * layout id, an item type and a holder inflated from that layout, and requires convert for
 * binding. Click, payload and lifecycle hooks are optional and by default do nothing or return
 * false. The provider keeps a weak link to its adapter and two lazily built id lists.
 */
package adapter.provider

import util.ViewInflater
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * Supplies the layout, view holder and callbacks for one item type of a [BaseProviderMultiAdapter].
 */
abstract class BaseItemProvider<T> {

  /**
   * A weak reference, so the provider does not keep the adapter alive; it stays null until
   * setAdapter is called.
   */
  private var adapterRef: WeakReference<BaseProviderMultiAdapter<T>>? =
    null


  /**
   * Built on first access without synchronization (LazyThreadSafetyMode.NONE). The getters return
   * this same mutable list, so edits made by callers change the provider's state.
   */
  private val selectedIdList: java.util.ArrayList<Int> by lazy(
    LazyThreadSafetyMode.NONE
  ) {
    ArrayList<Int>()
  }
  private val expandedIdList: java.util.ArrayList<Int> by lazy(
    LazyThreadSafetyMode.NONE
  ) {
    ArrayList<Int>()
  }

  fun getSelectedIds(): java.util.ArrayList<Int> {
    return selectedIdList
  }

  fun getExpandedIds(): java.util.ArrayList<Int> {
    return expandedIdList
  }

  @LayoutRes
  abstract fun getLayoutId(): Int

  abstract fun getItemType(): Int

  /**
   * Reading context before it is assigned throws UninitializedPropertyAccessException.
   */
  lateinit var context: Context

  open fun onViewAttached(holder: BaseViewHolder) {

  }

  open fun onViewRecycled(holder: BaseViewHolder) {

  }

  fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
    this.adapterRef = WeakReference(adapter)
  }

  /**
   * Inflates getLayoutId() into parent and ignores viewType, so every holder from this provider
   * gets the same layout.
   */
  open fun createViewHolder(
    parent: ViewGroup, viewType: Int
  ): BaseViewHolder {
    return BaseViewHolder(
      ViewInflater.inflate(
        parent,
        getLayoutId()
      )
    )
  }

  open fun convertPayloads(
    helper: BaseViewHolder, item: T?, payloads: List<Any?>
  ) {
  }

  open fun onItemChildClick(
    helper: BaseViewHolder, view: View, item: T, position: Int
  ) {
  }

  open fun onItemChildLongClick(
    helper: BaseViewHolder, view: View, item: T?, position: Int
  ): Boolean {
    // Returning false reports the long click as not consumed.
    return false
  }

  open fun onViewHolderBound(viewHolder: BaseViewHolder, position: Int) {
  }

  abstract fun convert(helper: BaseViewHolder, item: T)

  open fun onItemClick(
    helper: BaseViewHolder, view: View, item: T?, position: Int
  ) {
  }

  open fun onItemLongClick(
    helper: BaseViewHolder, view: View, item: T?, position: Int
  ): Boolean {
    return false
  }


}
