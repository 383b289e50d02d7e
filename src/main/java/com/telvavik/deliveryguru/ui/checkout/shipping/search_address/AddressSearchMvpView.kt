package com.telvavik.deliveryguru.ui.checkout.shipping.search_address

import com.telvavik.deliveryguru.ui.base.BaseActivityMvpView

interface AddressSearchMvpView : BaseActivityMvpView
