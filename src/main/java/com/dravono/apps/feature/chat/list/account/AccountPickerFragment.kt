/*
 * Shows the accounts passed in through its arguments as a dialog-styled list and reports the one
 * the user taps. newInstance puts the list into the argument bundle. onAttach reads it back, gives
 * it to the adapter and wires item clicks to the listener, then dismisses. onViewCreated attaches
 * that same adapter to the RecyclerView, so the rows are ready before the view exists.
 */
package com.dravono.apps.feature.chat.list.account

import com.dravono.apps.android.confex.R

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.pelvevik.androidcolocator.accounts.Account
import net.pelvevik.androidcolocator.accounts.AccountAdapter
import net.pelvevik.androidcolocator.base.BaseSimpleFragment
import net.pelvevik.androidcolocator.theme.Coloring

class AccountPickerFragment : BaseSimpleFragment() {

    private val adapter = AccountAdapter()
    /**
     * Read lazily, so the bundle is first read in onAttach; a fragment built without newInstance
     * has no arguments, and requireArguments throws there.
     */
    private val accountsProvider: List<Account> by lazy {
        requireArguments().getSerializable(KEY_ACCOUNTS) as List<Account>
    }

    /**
     * Never assigned in this class; when it is null, a tap still dismisses the picker without
     * notifying anyone.
     */
    var listener: OnAccountSelectedListener? = null

    override fun onColoringChanged(coloring: Coloring) {
        super.onColoringChanged(coloring)
        // Passes theme changes on to the adapter so the rows follow the current coloring.
        adapter.setColoring(coloring)
    }

    override fun getTheme(): Int = R.style.dialog_theme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adapter.setItems(accountsProvider, false)
        // Picking an account notifies the listener and closes the picker.
        adapter.setOnItemClick { account, _ ->
            listener?.onAccountSelected(account)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_accounts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.accounts_list)!!.layoutManager =
            LinearLayoutManager(view.context)
        requireView().findViewById<RecyclerView>(R.id.accounts_list)!!.adapter = adapter
    }

    interface OnAccountSelectedListener {
        fun onAccountSelected(selectedAccount: Account)
    }

    companion object {
        private const val KEY_ACCOUNTS = "accounts"

        /**
         * The list is stored under KEY_ACCOUNTS, the same key that accountsProvider reads and
         * casts back to List<Account>.
         */
        fun newInstance(accounts: List<Account>): AccountPickerFragment =
            AccountPickerFragment().apply { arguments = bundleOf(KEY_ACCOUNTS to accounts) }
    }
}
