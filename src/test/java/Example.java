import java.awt.*;

/**
 * A JDK 1.0 style AWT program: a Frame with a menu bar, each widget, a Canvas drawing the image
 * given as argument and a Decoration. It prints each action it gets.
 */
public class Example extends Frame {

Decoration Box = new Decoration() {
	public void paint (Graphics g) {
		g.setColor(Color.blue);
		g.drawRect(X, Y, Width - 1, Height - 1);
	}
	public Dimension preferredSize () {
		return new Dimension(40, 20);
	}
};

public Example (String image) {
	super("Example");
	MenuBar mb = new MenuBar();
	Menu file = new Menu("File");
	file.add("Open");
	file.add("Quit");
	mb.add(file);
	Menu edit = new Menu("Edit");
	edit.add("Copy");
	edit.add("Paste");
	mb.add(edit);
	setMenuBar(mb);

	setLayout(new FlowLayout());
	add(new Button("Press"));
	CheckboxGroup group = new CheckboxGroup();
	add(new Checkbox("One", group, true));
	add(new Checkbox("Two", group, false));
	add(new Checkbox("Check"));
	add(new Label("Name:"));
	add(new TextField("text", 12));
	add(new TextArea("one\ntwo", 3, 12));
	List list = new List(3, false);
	list.add("red");
	list.add("green");
	list.add("blue");
	add(list);
	Choice choice = new Choice();
	choice.add("small");
	choice.add("large");
	add(choice);
	Image img = getToolkit().getImage(image);
	Canvas canvas = new Canvas() {
		public void paint (Graphics g) {
			g.drawImage(img, 0, 0, this);
		}
	};
	canvas.resize(img.getWidth(canvas), img.getHeight(canvas));
	add(canvas);
	add(Box);
	reshape(50, 50, 460, 260);
	show();
	Box.show();
}

public void paint (Graphics g) {
	Decoration.paint(g, this);
}

public boolean action (Event e, Object arg) {
	System.out.println("action: " + arg);
	return true;
}

public boolean handleEvent (Event e) {
	if (e.id == Event.WINDOW_DESTROY) System.exit(0);
	return super.handleEvent(e);
}

public static void main (String[] args) {
	new Example(args[0]);
}
}
