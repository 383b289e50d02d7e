package com.telvavik.deliveryguru.data.repositories

import com.telvavik.deliveryguru.data.api.ApiService
import com.telvavik.deliveryguru.data.api.ApiUtils
import com.telvavik.deliveryguru.data.api.models.BonusPointsHistoryResponse
import io.reactivex.Single
import javax.inject.Inject

class BonusPointsRepository @Inject constructor(private val api: ApiService) {

    /**
     * One page of the bonus points history; [page] counts from the first page the server serves.
     */
    fun getPointHistories(pageSize: Int, page: Int): Single<BonusPointsHistoryResponse> {
        return ApiUtils.wrapAuthApiCallSingle(api.getBonusPointsHistory(pageSize, page))
    }
}
