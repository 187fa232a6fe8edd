/*
 * Works as an RxJava map function that returns each coin result unchanged. When the result is
 * non-null and has status 1, it first saves the result's coins through UserStore.
 */
package remote.api;

import io.reactivex.functions.Function;

import data.model.BaseResult;
import data.model.CoinRecord;
import device.info.UserStore;

class CoinRecordSaver implements Function<BaseResult<CoinRecord>, BaseResult<CoinRecord>> {
    final ApiClient repository;

    CoinRecordSaver(final ApiClient repository) {
        this.repository = repository;
    }

    @Override
    public BaseResult<CoinRecord> apply(BaseResult<CoinRecord> result) {
        return saveResult(result);
    }

    public BaseResult<CoinRecord> saveResult(final BaseResult<CoinRecord> result) {
        // A null or failed result skips storage but is still returned, so downstream sees every
        // reply.
        if (null != result && result.isSuccess()) {
            UserStore.saveCoinsResult(result.getData());
        }
        return result;
    }
}
