package BriveVo;

public abstract class BaseRewardedAdHelper extends AppUtils5 {
}
