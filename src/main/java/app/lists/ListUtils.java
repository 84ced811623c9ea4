package app.lists;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
  /** A list holding just the given element. */
  public static <T> List<T> listOf(T element) {
    return Collections.singletonList(element);
  }
}
