/*
 * Shows color swatches from colors, where each entry is a ColorsListClass whose hex code fills its
 * swatch. The swatch at selectedPosition gets a rounded blue foreground. Clicks go through
 * ViewClickHandler, which receives the holder itself rather than a bound position, and
 * getSelectedItem reads back the chosen entry.
 */
package com.bribetra.video.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bribetra.video.R
import com.bribetra.video.database.models.dataClass.ColorsListClass
import com.bribetra.video.databinding.ItemColotListBinding
import unnamed.ViewClickHandler

class ColorListAdapter(
    val context: Context,
    var selectedPosition: Int,
    val colors: ArrayList<Any?>
) :
    RecyclerView.Adapter<ColorListAdapter.DialogViewHolder>() {

    class DialogViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var binding: ItemColotListBinding
    }

    fun getSelectedItem(): ColorsListClass? {
        return if (selectedPosition > -1) colors[selectedPosition] as ColorsListClass else null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {
        val binding = ItemColotListBinding.inflate(
            LayoutInflater.from(parent.context),null,false
        )
        val holder = DialogViewHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun getItemCount(): Int {
        return colors.size
    }


    override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
        val possiblyNullItem = colors[position]
        // Every entry must be a non-null ColorsListClass, because a null or any other type makes
        // this cast throw.
        val item = possiblyNullItem as ColorsListClass

        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" ("#FF0000" is opaque
        // red) and throws IllegalArgumentException on anything else.
        val binding = holder.binding
        // use colorHexCode as Color
        binding.colorImage.setBackgroundColor(
            Color.parseColor(
                item.colorHexCode
            )
        )

        // Selected item highlight
        if (selectedPosition == position)
            binding.colorImage.foreground = ContextCompat.getDrawable(
                context,
                R.drawable.round_corner_blue_bg
            )
        else
            binding.colorImage.foreground = null

        binding.colorContainer.setOnClickListener(
            ViewClickHandler(
                this,
                holder,
                0
            )
        )
    }
}
