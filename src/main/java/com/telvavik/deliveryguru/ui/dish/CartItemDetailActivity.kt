/*
 * Hosts the detail screen for one cart item. Callers build the launch intent with createIntent,
 * and onCreate reads the id back and places an ItemDetailFragment in the container. The toolbar
 * serves as the action bar and shows a back-arrow navigation icon.
 */
package com.telvavik.deliveryguru.ui.dish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityCartItemDetailBinding
import com.telvavik.deliveryguru.utils.getLongOrNull
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CartItemDetailActivity : Hilt_CartItemDetailActivity() {
    private lateinit var binding: ActivityCartItemDetailBinding

    override fun getTitleResId(): Int = R.string.cart_title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartItemDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarLayout.toolbar)
        binding.appBarLayout.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        // After recreation, the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) == null) {
            // Launching without the id extra that createIntent supplies fails here with
            // IllegalStateException.
            val cartItemId = intent.extras?.getLongOrNull(PARAM_CART_ITEM_ID) ?: throw IllegalStateException()

            val fragment = ItemDetailFragment.newInstanceForCartItem(cartItemId)

            supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit()
        }
    }

    companion object {
        private const val PARAM_CART_ITEM_ID = "PARAM_CART_ITEM_ID"

        fun createIntent(context: Context, cartItemId: Long) = Intent(context, CartItemDetailActivity::class.java)
            .putExtra(PARAM_CART_ITEM_ID, cartItemId)
    }
}
