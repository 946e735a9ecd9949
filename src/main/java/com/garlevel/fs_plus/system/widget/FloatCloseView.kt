package com.garlevel.fs_plus.system.widget

import android.content.Context
import android.util.AttributeSet
import com.lzf.easyfloat.widget.BaseSwitchView

/**
 * The bin the music float is dragged onto to close it (layout view_system_delete_music_float);
 * MusicFloatUtil feeds it the drag and hears whether the finger is over it.
 */
class FloatCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSwitchView(context, attrs, defStyleAttr)
