/*
 * Plain holder of public fields for a prototype's artboards, image map, flow and related values;
 * it has no behavior.
 */
package unnamed;

public final class PrototypeParts {
  public hzi artboards;
  public hzo imageMap;
  public hzd root;
  public Document2 flow;
  public hzk artboardIndex;
}
