package java.awt;

import java.awt.image.ImageObserver;

public abstract class
Decoration extends Component implements ImageObserver
{
  protected int
    X,Y,Width,Height;

  protected boolean
    Showing=false;

  protected Decoration()
  {
    super();
  }

  public void blank()
  {
    Graphics g=getGraphics();
    if(g!=null)
    {
      blank(g,parent.getBackground());
      g.dispose();
    }
  }

  public void blank(Graphics g, Color blankColor)
  {
    g.setColor(blankColor);
    // The extra pixel also clears the right and bottom edges of an outline drawn with these same
    // bounds. For example, Width 20 clears 21 columns.
    g.fillRect(X,Y,Width+1,Height+1);
  }

  public Graphics getGraphics()
  {
    return parent.getGraphics();
  }

  public void hide()
  {
    Showing=false;
    visible=false;
    blank();
  }

  /**
   * The image is now being "progressively" loaded.  If the
   * <code>Decoration</code> is visible, then repaint it once the image is complete.
   * @param img The new image frame.  (Unused.)
   * @param flags Status bits; only ABORT and ALLBITS are tested.
   * @param x (Unused).
   * @param y (Unused).
   * @param w (Unused).
   * @param h (Unused).
   * @see ImageObserver
   * @see #paint
   */
  public boolean imageUpdate(Image img,int flags,int x,int y,int w,int h)
  {
    if((flags&ImageObserver.ABORT)>0)
      return false;

    boolean done=(flags&ImageObserver.ALLBITS)>0;
    if(Showing && done)
      repaint();

    // Returning false ends further updates once the image is complete or aborted.
    if(done)
      return false;
    else
      return true;
  }

  public boolean isShowing()
  {
    // A zero or negative size counts as not showing, even when Showing is set.
    if(!Showing || parent==null || Width<=0 || Height<=0)
      return false;
    else
      return parent.isShowing();
  }

  /**
   * Convenience method for invoking <code>paint(Graphics)</code>.
   * @param c The <code>Container</code> whose child <code>Decoration</code>s must all be painted.
   * @see #paint
   */
  public static void paint(Container c)
  {
    Graphics g=c.getGraphics();
    if(g!=null)
    {
      paint(g,c);
      g.dispose();
    }
  }

  /**
   * The Decoration paints itself on a supplied <code>Graphics</code>
   * object.  The <code>Component</code>'s properties for this method
   * are ignored.
   * @param g The <code>Graphics</code> object where the Decoration will
   * paint itself.
   */
  public abstract void paint(Graphics g);

  /**
   * Paints all child <code>Decoration</code>s of the supplied <code>Container</code> using
   * their native <code>paint(Graphics)</code> methods.
   */
  public static void paint(Graphics g,Container c)
  {
    int i=0;

    while(i<c.getComponentCount())
    {
      Component comp;

      // Non-Decoration children are skipped.
      if((comp=c.getComponent(i)) instanceof Decoration)
        comp.paint(g);
      i++;
    }
  }

  /**
   * Paints the <code>Decoration</code> if its parent <code>getGraphics()</code>
   * returns a non-null <code>Graphics</code> handle to paint itself upon.
   *
   * @see #paint
   */
  public void repaint()
  {
    Graphics g;

    if((g=getGraphics())!=null)
    {
      paint(g);
      g.dispose();
    }
  }

  /**
   * @param x X-coordinate of top-left corner of Decoration, relative to parent's frame, ie. NOT including insets.
   * @param y Y-coordinate of top-left corner of Decoration, relative to parent's frame, ie. NOT including insets.
   * @param w Width, in pixels.
   * @param h Height, in pixels.
   */
  public void reshape(int x,int y,int w,int h)
  {
    // Unchanged bounds skip both the blanking and the reshape.
    if(X!=x||Y!=y||Width!=w||Height!=h)
    {
      // A new instance has Width 0, so nothing is cleared before its first placement.
      if(Width>0)
        blank();

      // Only on Windows are the parent's left and top insets subtracted. The stored X and Y, and
      // so later blanking, use the shifted values. For example, x=10 with a left inset of 4 stores
      // X=6.
      if(System.getProperty("os.name").startsWith("Win"))
      {
        Insets in=parent.insets();

        x-=in.left;
        y-=in.top;
      }
      X=x;
      Y=y;
      Width=w;
      Height=h;
      super.reshape(X,Y,Width,Height);
    }
  }

  public void show()
  {
    Showing=true;
    visible=true;
    repaint();
  }

  public String toString()
  {
    return getClass().getName()+" [X: "+X+" ,Y: "+Y+", Width: "+Width+", Height: "+Height+", Showing: "+Showing+"]";
  }
}
