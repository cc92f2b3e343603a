/*
 * Draws a radar chart on an AWT Canvas. berechneAchsen fills five concentric rings of axis end
 * points. berechneWerte, vgl1Werte and vgl2Werte each turn up to five integers into one polygon
 * (red, green, yellow) and call repaint. They read cx, cy and ay1[0], so berechneAchsen must
 * already have run for the current maxWert and achsen; the constructor runs it for 500 and 3 axes.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

public class Spinnennetz extends Canvas {

  /**
   * Half of this value is the outer ring radius: 500 gives a radius of 250 pixels.
   */
  int maxWert; // Maximum-Wert / Breite + Hoehe
  /**
   * A value equal to klassen reaches the outer ring; with 10, a value of 5 sits halfway along its
   * axis.
   */
  int klassen;
  /**
   * berechneAchsen and the three value methods compute points only for 3 and 5.
   */
  int achsen; // Anzahl der Achsen 3-5

  int cx; // Koordinaten des Mittelpunkts
  int cy;
  /**
   * Index k selects the ring: k=0 is the outer ring at full radius, and each next index is 0.2 of
   * the radius smaller, down to 0.2 at k=4.
   */
  int[] ax1 = new int[5]; // 5 Achsen-Koordinaten für jede Klasse (1-5)
  int[] ay1 = new int[5];
  int[] ax2 = new int[5];
  int[] ay2 = new int[5];
  int[] ax3 = new int[5];
  int[] ay3 = new int[5];
  int[] ax4 = new int[5];
  int[] ay4 = new int[5];
  int[] ax5 = new int[5];
  int[] ay5 = new int[5];

  // Koordinaten jeder 'Feinheit', die den Beziehungen jeder Achse (Werte) entspricht
  int vx1, vy1, vx2, vy2, vx3, vy3, vx4, vy4, vx5, vy5;
  // erster Vergleichsverlauf
  int wx1, wy1, wx2, wy2, wx3, wy3, wx4, wy4, wx5, wy5;
  // zweiter Vergleichsverlauf
  int ux1, uy1, ux2, uy2, ux3, uy3, ux4, uy4, ux5, uy5;

  int aktArbPlan = 1;
  String name = "Normierung";
  String achse1 = "Ökologisch";
  String achse2 = "Ökonomisch";
  String achse3 = "Technisch";
  /**
   * Labels 4 and 5 stay empty until berechneWerte runs with typ 2 or 3.
   */
  String achse4 = "";
  String achse5 = "";


  public Spinnennetz() { // Konstruktor
    maxWert = 500;
    achsen = 3;
    klassen = 10;
    berechneAchsen();
  }


  public void berechneAchsen() {
    // With maxWert 500 the centre is (350, 280), to the right of and below the legend text that
    // paint writes at x=10, y up to 100.
    cx = (maxWert / 2) + 100; // Mittelpunkt des Netzes
    cy = (maxWert / 2) + 30;
    int halb = maxWert / 2;
    double faktor = 1; // intialisieren
    // Fall:3Achsen
    if(achsen == 3) {
      // Axis 1 points right, axis 2 up-left and axis 3 down-left, using 0.5 and 0.8660254; screen
      // y grows downward, so subtracting from cy moves up. For k=0, axis 2 ends at (225, 63).
      for (int k=0; k<=4; k++) {
        ax1[k] = (int)(cx + faktor * halb);
        ay1[k] = cy;
        ax2[k] = (int)(cx - faktor * (halb * .5));
        ay2[k] = (int)(cy - faktor * (halb * .8660254));
        ax3[k] = (int)(cx - faktor * (halb * .5));
        ay3[k] = (int)(cy + faktor * (halb * .8660254));

        faktor = faktor - .2;
      }
    }
    // Fall:5Achsen
    if(achsen == 5) {
      // 0.309017 and 0.9510565 are cos and sin of 72 degrees, and 0.809017 and 0.5877853 those of
      // 36 degrees. This gives axes pointing right, up-right, up-left, down-left and down-right.
      for (int k=0; k<=4; k++) {
        ax1[k] = (int)(cx + faktor * (halb));
        ay1[k] = cy;
        ax2[k] = (int)(cx + faktor * (halb * .309017));
        ay2[k] = (int)(cy - faktor * (halb * .9510565));
        ax3[k] = (int)(cx - faktor * (halb * .809017));
        ay3[k] = (int)(cy - faktor * (halb * .5877853));
        ax4[k] = (int)(cx - faktor * (halb * .809017));
        ay4[k] = (int)(cy + faktor * (halb * .5877853));
        ax5[k] = (int)(cx + faktor * (halb * .309017));
        ay5[k] = (int)(cy + faktor * (halb * .9510565));

        faktor = faktor-.2;
      } // for-Schleife
      return;
    }
  }

  /* gehe von gewünschtem Wert aus und suche entsprechende Koordinaten */
  public void berechneWerte(int typ, int aktArbPlan, int wert1, int wert2, int wert3, int wert4, int wert5) {
    this.aktArbPlan = aktArbPlan;

    // typ 1 to 4 picks the title and labels; any other typ keeps the previous ones, and typ 1 and
    // 4 leave achse4 and achse5 as an earlier call set them.
    if(typ == 1) {
      name = "Normierung";
      achse1 = "Ökologisch";
      achse2 = "Ökonomisch";
      achse3 = "Technisch";
    }
    else if(typ == 2) {
      name = "Ökologisch";
      achse1 = "ODP";
      achse2 = "GWP";
      achse3 = "AP";
      achse4 = "POCP";
      achse5 = "NP";
    }
    else if(typ == 3) {
      name = "Ökonomisch";
      achse1 = "BMKST";
      achse2 = "PERKST";
      achse3 = "INVKST";
      achse4 = "INSTKST";
      achse5 = "GEMKST";
    }
    else if(typ == 4) {
      name = "Technisch";
      achse1 = "AUSL";
      achse2 = "BEST";
      achse3 = "DLZ";
    }

    int halb = maxWert / 2;
    vy1 = ay1[0];
    // Axis 1 is horizontal, so only x varies and y equals cy; with klassen 10 and halb 250,
    // wert1=4 gives vx1 = 350 + 0.4*250 = 450.
    vx1 = (int)(cx + (((float)wert1 / (float)klassen) * halb));
    // Fall: 3Achsen
    if(achsen == 3) {
      // Each point is its axis direction scaled by wert/klassen; float division keeps the fraction
      // and the int cast truncates, so wert2=10 lands on the outer end (225, 63).
      vx2 = (int)(cx - (((float)wert2 / (float)klassen) * (halb * .5)));
      vy2 = (int)(cy - (((float)wert2 / (float)klassen) * (halb * .8660254)));
      vx3 = (int)(cx - (((float)wert3 / (float)klassen) * (halb * .5)));
      vy3 = (int)(cy + (((float)wert3 / (float)klassen) * (halb * .8660254)));
    }
    // Fall: 5Achsen
    if(achsen == 5) {
      // Only here are wert4 and wert5 used; with 3 axes they are ignored.
      vx2 = (int)(cx + (((float)wert2 / (float)klassen) * (halb * .309017)));
      vy2 = (int)(cy - (((float)wert2 / (float)klassen) * (halb * .9510565)));
      vx3 = (int)(cx - (((float)wert3 / (float)klassen) * (halb * .809017)));
      vy3 = (int)(cy - (((float)wert3 / (float)klassen) * (halb * .5877853)));
      vx4 = (int)(cx - (((float)wert4 / (float)klassen) * (halb * .809017)));
      vy4 = (int)(cy + (((float)wert4 / (float)klassen) * (halb * .5877853)));
      vx5 = (int)(cx + (((float)wert5 / (float)klassen) * (halb * .309017)));
      vy5 = (int)(cy + (((float)wert5 / (float)klassen) * (halb * .9510565)));
    }
    // Values are not clamped: values above klassen reach past the outer ring, and negative ones
    // cross the centre to the opposite side.
    this.repaint();
  } // berechneWerte

  /**
   * Same mapping as berechneWerte, for the green polygon; title, labels and aktArbPlan stay
   * unchanged.
   */
  public void vgl1Werte(int wert1, int wert2, int wert3, int wert4, int wert5) {
    int halb = maxWert / 2;
    wy1 = ay1[0];
    wx1 = (int)(cx + (((float)wert1 / (float)klassen) * halb));
    // Fall: 3Achsen
    if(achsen == 3) {
      wx2 = (int)(cx - (((float)wert2 / (float)klassen) * (halb * .5)));
      wy2 = (int)(cy - (((float)wert2 / (float)klassen) * (halb * .8660254)));
      wx3 = (int)(cx - (((float)wert3 / (float)klassen) * (halb * .5)));
      wy3 = (int)(cy + (((float)wert3 / (float)klassen) * (halb * .8660254)));
    }
    // Fall: 5Achsen
    if(achsen == 5) {
      wx2 = (int)(cx + (((float)wert2 / (float)klassen) * (halb * .309017)));
      wy2 = (int)(cy - (((float)wert2 / (float)klassen) * (halb * .9510565)));
      wx3 = (int)(cx - (((float)wert3 / (float)klassen) * (halb * .809017)));
      wy3 = (int)(cy - (((float)wert3 / (float)klassen) * (halb * .5877853)));
      wx4 = (int)(cx - (((float)wert4 / (float)klassen) * (halb * .809017)));
      wy4 = (int)(cy + (((float)wert4 / (float)klassen) * (halb * .5877853)));
      wx5 = (int)(cx + (((float)wert5 / (float)klassen) * (halb * .309017)));
      wy5 = (int)(cy + (((float)wert5 / (float)klassen) * (halb * .9510565)));
    }
    this.repaint();
  } // 1.Vergleich

  /**
   * Same mapping again, for the yellow polygon.
   */
  public void vgl2Werte(int wert1, int wert2, int wert3, int wert4, int wert5) {
    int halb = maxWert / 2;
    uy1 = ay1[0];
    ux1 = (int)(cx + (((float)wert1 / (float)klassen) * halb));
    // Fall: 3Achsen
    if(achsen == 3) {
      ux2 = (int)(cx - (((float)wert2 / (float)klassen) * (halb * .5)));
      uy2 = (int)(cy - (((float)wert2 / (float)klassen) * (halb * .8660254)));
      ux3 = (int)(cx - (((float)wert3 / (float)klassen) * (halb * .5)));
      uy3 = (int)(cy + (((float)wert3 / (float)klassen) * (halb * .8660254)));
    }
    // Fall: 5Achsen
    if(achsen == 5) {
      ux2 = (int)(cx + (((float)wert2 / (float)klassen) * (halb * .309017)));
      uy2 = (int)(cy - (((float)wert2 / (float)klassen) * (halb * .9510565)));
      ux3 = (int)(cx - (((float)wert3 / (float)klassen) * (halb * .809017)));
      uy3 = (int)(cy - (((float)wert3 / (float)klassen) * (halb * .5877853)));
      ux4 = (int)(cx - (((float)wert4 / (float)klassen) * (halb * .809017)));
      uy4 = (int)(cy + (((float)wert4 / (float)klassen) * (halb * .5877853)));
      ux5 = (int)(cx + (((float)wert5 / (float)klassen) * (halb * .309017)));
      uy5 = (int)(cy + (((float)wert5 / (float)klassen) * (halb * .9510565)));
    }
    this.repaint();
  } // 2.Vergleich

  /**
   * Draw order matters: grey rings come first, then green, yellow and finally red, so the current
   * model's polygon lies on top where lines cross.
   */
  public void paint(Graphics g) {
    g.drawString(name,10,20);
    g.drawString("Arbeitsplan="+aktArbPlan,10,40);
    g.setColor(Color.red);
    g.drawString("aktuelles Modell",10,60);
    g.setColor(Color.green);
    g.drawString("Vergleichswerte 1",10,80);
    g.setColor(Color.yellow);
    g.drawString("Vergleichswerte 2",10,100);
    g.setColor(Color.black);

    // Achse 1
    g.drawLine(cx, cy, ax1[0], ay1[0]); // 1. Achse
    g.drawString(achse1,ax1[0], ay1[0]);

    // Achse 2
    g.drawLine(cx, cy, ax2[0], ay2[0]); // 2. Achse
    g.drawString(achse2,ax2[0], ay2[0]);

    // Achse 3
    g.drawLine(cx, cy, ax3[0], ay3[0]); // 3. Achse
    g.drawString(achse3,ax3[0], ay3[0]);

    // Netze
    g.setColor(Color.lightGray);
    // Draws ring segments between adjacent axes for every ring; the segment closing each ring back
    // to axis 1 depends on achsen and is drawn below.
    for (int i=0; i<=4; i++) {
      g.drawLine(ax1[i], ay1[i], ax2[i], ay2[i]);
      g.drawLine(ax2[i], ay2[i], ax3[i], ay3[i]);
    }

    // Zusatzachsen für Fall 5Achsen
    if (achsen > 3) {
      g.setColor(Color.black);
      g.drawLine(cx, cy, ax4[0], ay4[0]); // 4. Achse
      g.drawString(achse4,ax4[0], ay4[0]);

      g.setColor(Color.lightGray);
      for (int i=0; i<=4; i++)
        g.drawLine(ax3[i], ay3[i], ax4[i], ay4[i]);
      if (achsen > 4) { // wenn 5Achsen
        g.setColor(Color.black);
        g.drawLine(cx, cy, ax5[0], ay5[0]); // 5. Achse
        g.drawString(achse5,ax5[0], ay5[0]);
        g.setColor(Color.lightGray);
        for (int i=0; i<=4; i++) {
          g.drawLine(ax4[i], ay4[i], ax5[i], ay5[i]);
          g.drawLine(ax5[i], ay5[i], ax1[i], ay1[i]);
        }
      } else {
        for (int i=0; i<=4; i++)
          g.drawLine(ax4[i], ay4[i], ax1[i], ay1[i]);
      }
    } else {
      for (int i=0; i<=4; i++)
        g.drawLine(ax3[i], ay3[i], ax1[i], ay1[i]);
    }

    // Vergleichswerte 1
    g.setColor(Color.green); // Betrag1
    // Until vgl1Werte has run, every w field is 0, so these lines collapse to the point (0, 0);
    // the same holds for the other polygons before their methods run.
    g.drawLine(wx1,wy1,wx2,wy2);
    g.drawLine(wx2,wy2,wx3,wy3);
    // With 5 axes the polygon closes from point 5 back to point 1; otherwise it is a triangle
    // closed from point 3 to point 1.
    if(achsen == 5) {
      g.drawLine(wx3,wy3,wx4,wy4);
      g.drawLine(wx4,wy4,wx5,wy5);
      g.drawLine(wx1,wy1,wx5,wy5);
    } else
    g.drawLine(wx1,wy1,wx3,wy3);
    g.setColor(Color.yellow); // Betrag2
    g.drawLine(ux1,uy1,ux2,uy2);
    g.drawLine(ux2,uy2,ux3,uy3);
    if(achsen == 5) {
      g.drawLine(ux3,uy3,ux4,uy4);
      g.drawLine(ux4,uy4,ux5,uy5);
      g.drawLine(ux1,uy1,ux5,uy5);
    } else
      g.drawLine(ux1,uy1,ux3,uy3);
    g.setColor(Color.red); // Netz-Verlauf
    g.drawLine(vx1,vy1,vx2,vy2);
    g.drawLine(vx2,vy2,vx3,vy3);
    if(achsen == 5) {
      g.drawLine(vx3,vy3,vx4,vy4);
      g.drawLine(vx4,vy4,vx5,vy5);
      g.drawLine(vx1,vy1,vx5,vy5);
    } else
      g.drawLine(vx1,vy1,vx3,vy3);
  } // paint
} // class
