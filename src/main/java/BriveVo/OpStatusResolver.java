/*
 * Chooses a ButtonText state code and id from an op, the current id and a count; the checks run in
 * order, so the first match wins.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

public abstract class OpStatusResolver {
    public static ButtonText resolve(ListLatest.Op op, String currentId, int count) {
        if (op == null) return new ButtonText(1, currentId);
        String opId = op.id;
        if (opId == null) return new ButtonText(1, currentId);
        // A count of zero or below gives 3 with the op id even when it equals currentId, because
        // this check comes before the equality test.
        if (count <= 0) return new ButtonText(3, opId);
        if (opId.equals(currentId)) return new ButtonText(2, currentId);
        boolean isRebuild = op.isRebuild();
        String latestId = op.id;
        if (isRebuild) return new ButtonText(4, latestId);
        return new ButtonText(3, latestId);
    }
}
