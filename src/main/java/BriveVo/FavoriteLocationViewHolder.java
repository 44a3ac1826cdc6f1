package BriveVo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;

/**
 * A row of the favourite towns list: the content view (what a swipe moves) holds the town's
 * name on a radio button, checked for the selected town. Tapping the row or the button hands
 * the town to the presenter.
 */
public final class FavoriteLocationViewHolder extends BaseViewHolder {
    public final FavoriteLocationPresenter presenter;
    public final View contentView;
    public final RadioButton titleView;
    public final ImageView imageView;
    public MyFavoriteLocationItem item;

    public FavoriteLocationViewHolder(FavoriteLocationPresenter presenter, View itemView) {
        super(itemView);
        this.presenter = presenter;
        this.contentView = itemView.findViewById(HomeViewIds.container);
        this.titleView = itemView.findViewById(IdRes.title);
        this.imageView = itemView.findViewById(IdRes.image);
        View.OnClickListener click = v -> presenter.onItemClicked(item);
        itemView.setOnClickListener(click);
        if (contentView != null) {
            contentView.setOnClickListener(click);
        }
        if (titleView != null) {
            titleView.setOnClickListener(click);
        }
    }

    public final void bind(MyFavoriteLocationItem item) {
        this.item = item;
        if (item != null && titleView != null) {
            titleView.setText(item.getCityName() + " " + item.getTownName());
            titleView.setChecked(item.isSelected());
        }
    }
}
