/*
 * Holds one element declaration and prints it in DTD syntax; name p with content (#PCDATA) gives
 * <!ELEMENT p (#PCDATA)>.
 */
package defaultpackage;

public class ElementDecl
  implements Declaration
{
  public String content;
  public String name;
  
  public ElementDecl(String name, String content)
  {
    this.name = name;
    this.content = content;
  }
  
  @Override
  public String toString()
  {
    return "<!ELEMENT " + this.name + " " + this.content + ">";
  }
}
