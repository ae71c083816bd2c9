/*
 * Captures the arguments of one AppScreens.PasswordField call and replays that call when e is
 * invoked, casting the first argument to m0.s_2 and passing the stored changed value after it goes
 * through m0.a0_2.y.
 */
package app.volume2;


public final class ContentLambda implements p4.p_2 {
   public final b0.f_2 state;
   public final String label;
   public final y0.r_2 modifier;
   public final boolean enabled;
   public final String supportingText;
   public final int changed;
   public final int defaults;

   public ContentLambda(b0.f_2 state, String label, y0.r_2 modifier, boolean enabled, String supportingText, int changed, int defaults) {
      this.state = state;
      this.label = label;
      this.modifier = modifier;
      this.enabled = enabled;
      this.supportingText = supportingText;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object e(Object p1, Object p2) {
      m0.s_2 composer = (m0.s_2)p1;
      // The lowest bit is set on the stored value before m0.a0_2.y runs, and the incoming second
      // argument is never read.
      int changed = m0.a0_2.y(this.changed | 1);
      AppScreens.PasswordField(this.state, this.label, this.modifier, this.enabled, this.supportingText, composer, changed, this.defaults);
      return kotlin.Unit.INSTANCE;
   }
}
