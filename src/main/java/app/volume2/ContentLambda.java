package app.volume2;


public final class ContentLambda implements p4.p_2 {
   public final b0.f_2 $uri;
   public final String $name;
   public final y0.r_2 $icon;
   public final boolean $isFavorite;
   public final String $size;
   public final int $$changed;
   public final int $$default;

   public ContentLambda(b0.f_2 $uri, String $name, y0.r_2 $icon, boolean $isFavorite, String $size, int $$changed, int $$default) {
      this.$uri = $uri;
      this.$name = $name;
      this.$icon = $icon;
      this.$isFavorite = $isFavorite;
      this.$size = $size;
      this.$$changed = $$changed;
      this.$$default = $$default;
   }

   @Override
   public final Object e(Object p1, Object p2) {
      m0.s_2 composer = (m0.s_2)p1;
      int changed = m0.a0_2.y(this.$$changed | 1);
      AppScreens.PasswordField(this.$uri, this.$name, this.$icon, this.$isFavorite, this.$size, composer, changed, this.$$default);
      return kotlin.Unit.INSTANCE;
   }
}
