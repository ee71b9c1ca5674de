/*
 * Provides the row holders and two stateless helpers used by the adapters in this package. Each
 * holder takes a generated binding and copies the views it needs into fields once. Five of the six
 * holders also pass their row to SkinManager.injectSkin at creation, so later binds reuse the same
 * skinned view. Adapters choose a holder through the VIEW_TYPE constants and fill its fields in
 * onBindViewHolder.
 */
package com.ixsaren.jcstock.deposit.depositnew.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.DepositChooseTypeBinding
import app.binding.DepositChooseTypeBottomBinding
import app.binding.DepositChooseTypeBottomBinding2
import app.binding.DepositChooseTypeContentBinding
import app.binding.DepositOtherBankItemBinding
import app.binding.ItemDepositChooseTypeHeadBinding
import com.zhy.changeskin.SkinManager

class BankViewHolders {
    /**
     * Header row holder that keeps the title, subtitle and two description views, plus their
     * containers, so that bind code can reach them directly.
     */
    class ChooseTypeViewHolder(var binding: ItemDepositChooseTypeHeadBinding) : ViewHolder(binding.root){
        var typeNameView: TextView
        var typeSubnameView: TextView
        var headDesc1View: TextView
        var headDesc2View: TextView
        var layoutDesc1: LinearLayout
        var layoutDesc2: LinearLayout


        init {
            typeNameView = binding.tvChooseTypeName
            typeSubnameView = binding.tvChooseTypeSubname
            headDesc1View = binding.tvHeadDesc1
            headDesc2View = binding.tvHeadDesc2
            layoutDesc1 = binding.layoutDesc1
            layoutDesc2 = binding.layoutDesc2
            SkinManager.getInstance().injectSkin(itemView);
        }
    }
    class BankHeadViewHolder(var binding: DepositChooseTypeContentBinding) : ViewHolder(binding.root){
        var iconView: ImageView
        var nameView: TextView
        var layoutHead: ConstraintLayout

        init {
            iconView = binding.ivBankIcon
            nameView = binding.tvBankName
            layoutHead = binding.layoutHead

            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    class BottomViewHolder(var binding: DepositChooseTypeBottomBinding) : ViewHolder(binding.root){

        var textView: TextView = binding.tvBottomText

        init {
            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    class BankAccountViewHolder(var binding: DepositChooseTypeBinding) : ViewHolder(binding.root){
        var iconView: ImageView
        var bankNameView: TextView
        var userNameView: TextView
        var userAccountView: TextView
        var layoutHead: ConstraintLayout


        init {
            iconView = binding.ivBankIcon
            bankNameView = binding.tvBankName
            userNameView = binding.tvUserName
            userAccountView = binding.tvUserAccount
            layoutHead = binding.layoutHead

            SkinManager.getInstance().injectSkin(itemView)
        }
    }

    class BankOtherViewHolder(var binding: DepositOtherBankItemBinding) : ViewHolder(binding.root){

        var iconView: ImageView = binding.ivBankOther

        init {
            SkinManager.getInstance().injectSkin(itemView)
        }
    }
    /**
     * Carries only its binding: unlike the other holders, it defines no view fields and makes no
     * SkinManager call.
     */
    class PlainViewHolder(var binding: DepositChooseTypeBottomBinding2) : ViewHolder(binding.root){
    }

    companion object HELPER {
        /**
         * Row-type ids returned by the adapters' getItemViewType and switched on in
         * onCreateViewHolder. Each must stay distinct, so that a row never gets another type's
         * holder.
         */
        const val VIEW_TYPE_CHOOSE: Int = 0xB
        const val VIEW_TYPE_BANK_ACCOUNT: Int = 0xE
        const val VIEW_TYPE_BANK_HEAD: Int = 0xF
        const val VIEW_TYPE_BOTTOM: Int = 0x13
        const val VIEW_TYPE_BANK_OTHER: Int = 0x14
        const val VIEW_TYPE_DESC: Int = 0x11

        // Replaces every character but the last four with "*"
        fun maskAccount(account: String?): String? {
            // Null and empty input both return null rather than an empty string.
            if (account == null || TextUtils.isEmpty(account)) {
                return null
            }
            // Four or fewer characters have nothing to hide and come back unchanged, so "1234"
            // stays "1234".
            if (account.length <= 4) {
                return account
            }
            val sb = StringBuffer(account.length)
            // The inclusive range 0..length-5 runs length-4 times, one star per hidden character.
            // For example, "12345678" gives four stars followed by "5678", which is "****5678".
            for (i in 0..account.length - 5) {
                sb.append("*")
            }
            val acc4 = account.substring(account.length - 4)
            sb.append(acc4)
            return sb.toString()
        }

        // Maps a market code to its region key
        fun regionCode(code: Int): String {
            // Zero is matched first and gives "hk" before any division.
            if (code == 0) {
                return "hk"
            }

            // The branches test the ten-thousands quotient: 15000 / 10000 = 1 gives "cn", 20001
            // gives 2 and "hk", and 40001 gives 4 and "us". Anything else, such as 30000 or a
            // negative code, falls through to "hw".
            if (code / 10000 == 1) {
                return "cn"
            }

            if (code / 10000 - 1 == 1) {
                return "hk"
            }

            if (code / 10000 - 3 == 1) {
                return "us"
            }

            return "hw"
        }
    }
}
