/*
 * Shows a list of strings as rows in a RecyclerView and highlights the row at selectedPosition
 * with white text and the tick. The entries equal to the _60_sec and _45_sec string resources get
 * a different tick image and view4 handling, which also depends on firstBind. Each row's text view
 * gets a MultiActionClickListener built from this adapter, the holder and the item, so that
 * listener and the public selectedPosition and firstBind fields are what connect a tap to a
 * redraw.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.R
import com.bribetra.video.databinding.ItemCustomSecondsDialogBinding
import com.bribetra.video.utils.Utils
import unnamed.MultiActionClickListener
import unnamed.SubscriptionDialogCallback

class CustomDialogAdapter(
    val mContext: Context,
    private val items: List<String>,
    val listener: SubscriptionDialogCallback
) : RecyclerView.Adapter<CustomDialogAdapter.DialogViewHolder>() {

    /**
     * Index of the highlighted row; it starts at 0, so the first item is highlighted before any
     * tap.
     */
    var selectedPosition = 0
    /**
     * While true, the _60_sec and _45_sec rows follow the normal selection styling; once false,
     * both rows use the tick_circle image and dialog text colour, whatever is selected.
     */
    var firstBind = true
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: DialogViewHolder,
        position: Int
    ) {
        val viewHolder = holder
        val item = items[position]

        viewHolder.binding.txtSecondsData.text = item

        // Sets the baseline selected or unselected look; the resource check below can override the
        // colour and tick for the two special rows.
        if (selectedPosition == position) {
            viewHolder.binding.txtSecondsData.setTextColor(mContext.getColor(R.color.white))
            Utils.show(viewHolder.binding.icTick)
        } else {
            viewHolder.binding.txtSecondsData.setTextColor(mContext.getColor(R.color.dialog_text_color))
            Utils.hide(viewHolder.binding.icTick)
        }

        if (item == mContext.getString(R.string._60_sec) ||
            item == mContext.getString(R.string._45_sec)
        ) {
            // For example, with firstBind false and selectedPosition on the _60_sec row, the white
            // text from the selection branch is replaced by dialog_text_color, and view4 is
            // hidden.
            if (!firstBind && item == mContext.getString(R.string._60_sec)){
                Utils.show(viewHolder.binding.icTick)
                viewHolder.binding.txtSecondsData.setTextColor(
                    mContext.getColor(R.color.dialog_text_color),
                )
                viewHolder.binding.icTick.setImageResource(R.drawable.tick_circle)
                Utils.hide(viewHolder.binding.view4)
            }else if (!firstBind && item == mContext.getString(R.string._45_sec)){
                Utils.show(viewHolder.binding.icTick)
                viewHolder.binding.txtSecondsData.setTextColor(
                    mContext.getColor(R.color.dialog_text_color),
                )
                viewHolder.binding.icTick.setImageResource(R.drawable.tick_circle)
                Utils.show(viewHolder.binding.view4)
            }else{
                viewHolder.binding.icTick.setImageResource(R.drawable.ic_tick_circle)
                if (item == mContext.getString(R.string._60_sec)){
                    Utils.hide(viewHolder.binding.view4)
                }else{
                    Utils.show(viewHolder.binding.view4)
                }
            }

        } else {
            viewHolder.binding.icTick.setImageResource(R.drawable.ic_tick_circle)
            Utils.show(viewHolder.binding.view4)
        }
        viewHolder.binding.txtSecondsData.setOnClickListener(MultiActionClickListener(this, 0, viewHolder, item))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DialogViewHolder {
        val binding = ItemCustomSecondsDialogBinding.inflate(LayoutInflater.from(parent.context))
        return DialogViewHolder(binding.root).apply {
            this.binding = binding
        }
    }

    class DialogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemCustomSecondsDialogBinding
    }
}
