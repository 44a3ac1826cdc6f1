/*
 * One method that maps a Glide resource to another under the given options.
 */
package BriveVo;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transform {
  Resource transform(Resource data, Options options);
}
