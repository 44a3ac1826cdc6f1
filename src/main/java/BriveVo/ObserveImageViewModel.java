/*
 * View-model state for observed weather images: category, type and area selections plus holders
 * for frames, loading flag and error text. loadImages picks one Rx request per category, runs it
 * on the io scheduler and hands both outcomes to an ImageIndexHandler bound to this model.
 * selectFrames reads the ImageIndex stored in repository and turns the current category, type and
 * area into a frame list, which it posts to frames. Both methods read the same category field, and
 * selectFrames does nothing until repository is non-null.
 */
package BriveVo;

import androidx.lifecycle.AndroidViewModel;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Application;

import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageArea;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageCategory;
import com.drameto.TaiwanWeatherInformation.common.model.observeImage.ObserveImageType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageProduct;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 觀測影像 ViewModel
 * 管理觀測影像相關狀態：影像分類、類型選擇、區域選擇、影像框資料、載入狀態
 */
public final class ObserveImageViewModel extends AndroidViewModel {

    /**
     * Only its client field is used here; loadImages casts it to ApiClient to reach the image
     * endpoints.
     */
    public final BufferFetcher appState;

    public ObserveImageViewModel(Application app, BufferFetcher httpClient) {
        super(app);
        this.appState = httpClient;
    }

    // Repository（影像索引）
    public WeatherImageHolder repository;

    // 影像框列表
    public final BooleanHolder frames = new BooleanHolder();

    // 影像主類別
    public ObserveImageCategory category = ObserveImageCategory.Satellite;

    // 目前影像類型
    public ObserveImageType type = ObserveImageType.TYPE_0;

    // 目前區域
    public ObserveImageArea area = ObserveImageArea.AREA_0;

    // 影像載入中
    public final BooleanHolder loading = new BooleanHolder(false);

    public final BooleanHolder ready = new BooleanHolder();

    // 錯誤訊息
    public final BooleanHolder errorMessage = new BooleanHolder();

    /**
     * 依目前影像類別向 API 讀取影像索引
     */
    public final void loadImages() {
        Objects.toString(category);
        Boolean bool = true;
        // Loading is raised and any earlier error cleared before the request starts, so an old
        // message does not stay visible during the new load.
        loading.setValue(bool);
        errorMessage.setValue(null);
        // The handler of whichever request runs applies its result to this model; both callbacks
        // of the request share that handler.
        ObserveImageViewModel holder = this;
        ApiClient apiClient = (ApiClient) appState.client;
        switch (category) {
            case Satellite: {
                ImageIndexHandler handler = new ImageIndexHandler(holder);
                // The request works on the io scheduler and delivers on the main thread, so both
                // callbacks run on the UI thread.
                Single request = apiClient.api.getSatelliteImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The success consumer gets an even code and the error consumer the next odd one,
                // with each category using its own pair (Satellite 2/3, Radar 0/1, Lightning 4/5,
                // Temperature 6/7, surface chart 8/9, Rainfall 10/11).
                ImageIndexCallback callback = new ImageIndexCallback(handler, 2);
                ImageIndexCallback errorCallback = new ImageIndexCallback(handler, 3);
                request.subscribe(callback, errorCallback);
                break;
            }

            case Radar: {
                ImageIndexHandler handler = new ImageIndexHandler(holder);
                Single request = apiClient.api.getRadarImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ImageIndexCallback callback = new ImageIndexCallback(handler, 0);
                ImageIndexCallback errorCallback = new ImageIndexCallback(handler, 1);
                request.subscribe(callback, errorCallback);
                break;
            }

            case Lightning: {
                ImageIndexHandler handler = new ImageIndexHandler(holder);
                Single request = apiClient.api.getLightningImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ImageIndexCallback callback = new ImageIndexCallback(handler, 4);
                ImageIndexCallback errorCallback = new ImageIndexCallback(handler, 5);
                request.subscribe(callback, errorCallback);
                break;
            }

            case Rainfall: {
                ImageIndexHandler handler = new ImageIndexHandler(holder);
                Single request = apiClient.api.getRainfallImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ImageIndexCallback callback = new ImageIndexCallback(handler, 10);
                ImageIndexCallback errorCallback = new ImageIndexCallback(handler, 11);
                request.subscribe(callback, errorCallback);
                break;
            }

            case Temperature: {
                ImageIndexHandler handler = new ImageIndexHandler(holder);
                Single request = apiClient.api.getTemperatureImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ImageIndexCallback callback = new ImageIndexCallback(handler, 6);
                ImageIndexCallback errorCallback = new ImageIndexCallback(handler, 7);
                request.subscribe(callback, errorCallback);
                break;
            }

            case ForecastUndergroundImage: {
                ImageIndexHandler handler = new ImageIndexHandler(holder);
                // The ForecastUndergroundImage category is served by the surface-chart endpoint,
                // with codes 8 and 9.
                Single request = apiClient.api.getSurfaceChartImage().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ImageIndexCallback callback = new ImageIndexCallback(handler, 8);
                ImageIndexCallback errorCallback = new ImageIndexCallback(handler, 9);
                request.subscribe(callback, errorCallback);
                break;
            }
            default:
                // Categories with no case above send no request; they get an error naming the
                // category, and loading is cleared at once.
                errorMessage.postValue("不支援的圖片類別: " + category);
                loading.postValue(Boolean.FALSE);
                break;
        }
    }

    /**
     * 依影像類別、類型與區域從影像索引取得影像框清單
     */
    public final void selectFrames() {
        // Returning here posts nothing, so frames keeps whatever list it last held.
        if (repository == null) {
            return;
        }

        Objects.toString(type);
        Objects.toString(area);

        WeatherImageHolder repository2 = repository;
        ObserveImageCategory category2 = category;
        ObserveImageType type2 = type;
        ObserveImageArea area2 = area;
        ImageIndex index = (ImageIndex) repository2.value;

        List list;
        if (index != null && index.products != null && category2 != null && type2 != null && area2 != null) {
            // Ordinals are shifted down by one, so the first constant of each enum (TYPE_0,
            // AREA_0) becomes -1 and yields an empty list; for example ordinal 3 becomes index 2.
            int typeIndex = type2.ordinal() - 1;
            int areaIndex = area2.ordinal() - 1;
            if (typeIndex >= 0 && areaIndex >= 0) {
                switch (category2) {
                    case Satellite:
                        // For these four categories the lookup is delegated to findFrames, with
                        // the category's product table and region table and the two shifted
                        // indexes.
                        list = repository2.findFrames(WeatherImageHolder.SATELLITE_PRODUCTS, WeatherImageHolder.SATELLITE_REGIONS, typeIndex, areaIndex);
                        break;
                    case Temperature:
                        list = repository2.findFrames(WeatherImageHolder.TEMPERATURE_PRODUCTS, WeatherImageHolder.TEMPERATURE_REGIONS, typeIndex, areaIndex);
                        break;
                    case Lightning:
                        list = repository2.findFrames(WeatherImageHolder.LIGHTNING_PRODUCTS, WeatherImageHolder.LIGHTNING_REGIONS, typeIndex, areaIndex);
                        break;
                    case ForecastUndergroundImage:
                        list = repository2.findFrames(WeatherImageHolder.SURFACE_CHART_PRODUCTS, WeatherImageHolder.SURFACE_CHART_REGIONS, typeIndex, areaIndex);
                        break;
                    case Rainfall:
                        list = Collections.EMPTY_LIST;
                        // The limits 6 and 7 bound the indexes into the suffix tables and the
                        // period table; any index outside them leaves the list empty.
                        if (typeIndex >= 0 && typeIndex < 6 && areaIndex >= 0 && areaIndex < 7) {
                            // 產品編號 = 區域 + 類型 + 後綴
                            String productId = WeatherImageHolder.RAINFALL_PERIODS[areaIndex] + WeatherImageHolder.COLOR_SUFFIXES[typeIndex] + WeatherImageHolder.RESOLUTION_SUFFIXES[typeIndex];
                            Iterator<ImageProduct> iterator = index.products.iterator();
                            while (iterator.hasNext()) {
                                ImageProduct product = iterator.next();
                                // The first matching product wins and later products with the same
                                // id are ignored; a missing product leaves the empty list.
                                if (product != null && productId.equals(product.productId)) {
                                    list = WeatherImageHolder.framesWithImages(product.frames);
                                    break;
                                }
                            }
                        }
                        break;
                    case Radar: {
                        // 依類型選產品、依區域選雷達範圍
                        String productId;
                        String region;
                        // Type 0 and 1 map to the no-terrain and terrain products over the wide or
                        // Taiwan range (area 0 or 1), and type 2 maps to a single radar at one of
                        // three sites; for example type index 2 with area index 1 looks for
                        // single-radar in nantun.
                        if (typeIndex == 0) {
                            productId = "no-terrain";
                            region = areaIndex == 0 ? "wide" : areaIndex == 1 ? "taiwan" : null;
                        } else if (typeIndex == 1) {
                            productId = "terrain";
                            region = areaIndex == 0 ? "wide" : areaIndex == 1 ? "taiwan" : null;
                        } else if (typeIndex == 2) {
                            productId = "single-radar";
                            region = areaIndex == 0 ? "shulin" : areaIndex == 1 ? "nantun" : areaIndex == 2 ? "linyuan" : null;
                        } else {
                            // Any type index above 2 ends the Radar case here with an empty list
                            // and skips the product search.
                            list = Collections.EMPTY_LIST;
                            break;
                        }

                        list = Collections.EMPTY_LIST;
                        // A null region, meaning an area index with no site for that type, skips
                        // the search and leaves the list empty.
                        if (region != null) {
                            Iterator<ImageProduct> iterator = index.products.iterator();
                            while (iterator.hasNext()) {
                                ImageProduct product = iterator.next();
                                // Radar products must match on both productId and region, since
                                // one product id appears for several ranges.
                                if (product != null && productId.equals(product.productId) && region.equals(product.region)) {
                                    list = WeatherImageHolder.framesWithImages(product.frames);
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    default:
                        list = Collections.EMPTY_LIST;
                }
            } else {
                list = Collections.EMPTY_LIST;
            }
        } else {
            list = Collections.EMPTY_LIST;
        }
        // Every failed check above leads here with an empty list rather than null, so observers of
        // frames always get a list.
        frames.postValue(list);
    }

}
