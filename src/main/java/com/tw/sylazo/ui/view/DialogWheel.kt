/*
 * A full-width dialog anchored at the bottom, with a wheel picker and cancel and confirm buttons.
 * Callers show it, then pass the items, the item to preselect and a listener. Because show only
 * schedules the fragment transaction, setDatas usually runs before the view exists, so the values
 * are stored and applied in onCreateView, or at once if the view already exists. Confirm passes
 * the wheel's index and item to the listener, then closes the dialog; cancel only closes it.
 */
package com.tw.sylazo.ui.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.tw.sylazo.databinding.DialogWheelViewBinding

/**
 * 底部滚轮选择弹窗：确认后回调选中的序号和内容
 */
class DialogWheel : DialogFragment() {

    private var _binding: DialogWheelViewBinding? = null

    private var datas: List<String> = emptyList()
    private var selected: String? = null
    private var listener: ((index: Int, data: String) -> Unit)? = null

    fun showDialog(fragmentManager: FragmentManager?) {
        // A null manager, as from a detached fragment, means nothing is shown.
        fragmentManager ?: return
        show(fragmentManager, "DialogWheel")
    }

    fun setDatas(list: List<String>?, selected: String? = null) {
        datas = list ?: emptyList()
        this.selected = selected
        _binding?.let { showDatas(it) }
    }

    fun setDialogWheelListener(listener: (index: Int, data: String) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogWheelViewBinding.inflate(inflater, container, false)
        _binding = binding
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            val index = binding.wheelView.selectedIndex
            // Nothing is reported when the wheel has no selected item, as with an empty list, and
            // the dialog still closes.
            binding.wheelView.selectedItem?.let { listener?.invoke(index, it) }
            dismiss()
        }
        showDatas(binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so its gravity and size are set here.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun showDatas(binding: DialogWheelViewBinding) {
        binding.wheelView.setItems(datas)
        // indexOf gives -1 for a null or missing preselect, which is clamped to 0 so the first
        // item is chosen; "4" among "1".."30" gives index 3.
        binding.wheelView.selectedIndex = datas.indexOf(selected).coerceAtLeast(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
