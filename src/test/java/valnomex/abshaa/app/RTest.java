/*
 * Checks by reflection that every nested class of R holds unique public int ids sharing one upper
 * 16-bit prefix, with 0x7f as top byte and no prefix reused across classes.
 */
package valnomex.abshaa.app;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsAreDistinctAndShareOnePrefixPerType() throws Exception {
    Set<Integer> prefixes = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> ids = new HashSet<>();
      Set<Integer> typePrefixes = new HashSet<>();
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertTrue(type.getSimpleName() + "." + field.getName() + " repeats an id", ids.add(id));
        // The unsigned shift keeps the top 16 bits, so 0x7f030001 gives 0x7f03.
        typePrefixes.add(id >>> 16);
      }
      // A nested class without public fields also fails here, because its prefix set stays empty.
      assertTrue(type.getSimpleName() + " mixes prefixes " + typePrefixes, typePrefixes.size() == 1);
      int prefix = typePrefixes.iterator().next();
      assertTrue(type.getSimpleName() + " is not an app id", prefix >>> 8 == 0x7f);
      assertTrue(type.getSimpleName() + " shares a prefix", prefixes.add(prefix));
    }
  }
}
