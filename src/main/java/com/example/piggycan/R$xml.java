/*
 * Gives each XML resource in the symbols family a fixed integer id. The eight fields take
 * consecutive values from symbols at 2131034112 to symbols_x at 2131034119.
 */
package com.example.piggycan;

public final class R$xml {
  public static final int symbols = 2131034112;
  
  public static final int symbols_abc = 2131034113;
  
  public static final int symbols_finish = 2131034114;
  
  public static final int symbols_next = 2131034115;
  
  public static final int symbols_num_abc = 2131034116;
  
  public static final int symbols_point = 2131034117;
  
  public static final int symbols_symbol = 2131034118;
  
  public static final int symbols_x = 2131034119;
}
