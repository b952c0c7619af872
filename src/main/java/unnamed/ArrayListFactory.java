/*
 * Pool factory that supplies a new, empty ArrayList each time the pool asks for one.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.ArrayList;

public class ArrayListFactory implements FactoryPools.Factory {
  @Override
  public Object create() {
    return new ArrayList<>();
  }
}
