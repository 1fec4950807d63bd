/*
 * Holds the state of one spring, with fixed stiffness 100 and damping 18, and notifies its
 * listeners when the target or final position changes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SpringSimulation
{
  public boolean atRest;
  public final double damping;
  public double elapsed;
  public double finalPosition;
  public boolean isActive;
  public double lastValue;
  /**
   * Copy-on-write, so a listener may add listeners during a notification; each loop iterates a
   * snapshot.
   */
  public final CopyOnWriteArrayList<SpringListener> listeners;
  public double position;
  public double startPosition;
  public final double stiffness;
  public double targetPosition;
  public double velocity;
  public double lastTime;
  
  public SpringSimulation()
  {
    this.isActive = true;
    this.atRest = false;
    this.elapsed = 0.0D;
    this.stiffness = 100.0D;
    this.damping = 18.0D;
    this.listeners = new CopyOnWriteArrayList();
  }
  
  public static boolean isPastThreshold(double value, double start, double threshold)
  {
    // True once value has crossed threshold coming from start's side: start 0, threshold 10, value
    // 12 gives true; start 20, threshold 10, value 12 gives false.
    if (start < threshold ? value > threshold : value < threshold) {
      return true;
    }
    return false;
  }
  
  public final boolean isAtRest()
  {
    // Both the speed and the gap between target and final position must be within 0.005.
    if ((Math.abs(this.velocity) <= 0.005D) && (Math.abs(this.targetPosition - this.finalPosition) <= 0.005D)) {
      return true;
    }
    return false;
  }
  
  public final void markAtRest()
  {
    this.atRest = true;
  }
  
  public final void setTargetPosition(double target)
  {
    // An equal value changes nothing and notifies no one.
    if (target == this.targetPosition) {
      return;
    }
    this.targetPosition = target;
    this.lastValue = this.finalPosition;
    for (SpringListener listener : this.listeners) {
      listener.onUpdate(this);
    }
  }
  
  public final void setFinalPosition(double position)
  {
    if (position == this.finalPosition) {
      return;
    }
    this.finalPosition = position;
    this.lastValue = this.finalPosition;
    for (SpringListener listener : this.listeners)
    {
      listener.onUpdate(this);
      listener.onPositionChanged(position);
    }
  }
  
  public final void addListener(SpringListener listener)
  {
    this.listeners.add(listener);
  }
}
