/*
 * Reports each spring to its tracker at most once while its flag stays true, counting it and
 * calling onSpringUpdated.
 */
package unnamed;

final class SpringUpdateListener
  extends SpringListener
{
  final SpringStateTracker owner;
  
  public SpringUpdateListener(SpringStateTracker owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onUpdate(SpringSimulation spring)
  {
    // Needs a Boolean already stored for this spring.
    if (((Boolean)this.owner.updatedSprings.get(spring)).booleanValue()) {
      return;
    }
    this.owner.updatedSprings.put(spring, Boolean.valueOf(true));
    SpringStateTracker tracker = this.owner;
    tracker.updatedCount += 1;
    tracker.onSpringUpdated();
  }
}
