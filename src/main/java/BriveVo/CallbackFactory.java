package BriveVo;

import retrofit2.Call;

/** Adapts a call (Retrofit's CallAdapter.adapt): the call as is, or one whose callbacks run elsewhere. */
public interface CallbackFactory {
    Object build(Call call);
}
