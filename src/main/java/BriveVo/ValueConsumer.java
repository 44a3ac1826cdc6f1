/*
 * Event callback that, by its kind, casts the incoming value to the type that source emits and
 * then asks the view model to publish its state; a value of another type fails with
 * ClassCastException.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

import java.util.Objects;

public final class ValueConsumer implements EventCallback {

	public final int kind;
	public final AbstractWeatherViewModel target;

	public ValueConsumer(AbstractWeatherViewModel weatherViewModel, int i) {
		this.kind = i;
		this.target = weatherViewModel;
	}

	@Override
	public final void onEvent(Object obj) {
		int i = this.kind;
		AbstractWeatherViewModel zsViewModel = this.target;
		// Kinds 0 to 3 expect ForecastResult, ShowDataKind, Integer and SortKey; any other kind
		// expects Boolean.
		switch (i) {
			case 0:
				String str = "null";
				ForecastResult loadState = (ForecastResult) obj;
				if (loadState != null) {
					str = loadState.status.name();
				}
				Objects.toString(str);
				zsViewModel.publishState();
				return;
			case 1:
				Objects.toString((ShowDataKind) obj);
				zsViewModel.publishState();
				return;
			case 2:
				Integer num = (Integer) obj;
				zsViewModel.publishState();
				return;
			case 3:
				Objects.toString((SortKey) obj);
				zsViewModel.publishState();
				return;
			default:
				Boolean bool = (Boolean) obj;
				zsViewModel.publishState();
				return;
		}
	}
}
