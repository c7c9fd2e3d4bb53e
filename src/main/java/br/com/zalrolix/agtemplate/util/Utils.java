package br.com.zalrolix.agtemplate.util;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.UIInput;
import jakarta.faces.component.UIViewRoot;
import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;
import jakarta.servlet.ServletOutputStream;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpSession;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.SecureRandom;
import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.primefaces.PrimeFaces;

/**
 * Static helpers for JSF and PrimeFaces calls. Every method reads the current FacesContext, so it
 * is only usable while a JSF request is being handled.
 */
public class Utils implements Serializable {

  /**
   * Tipo Alerta INFO
   */
  public static final char INFO = 'I';

  /**
   * Tipo Alerta ERRO
   */
  public static final char ERRO = 'E';

  /**
   * Tipo Alerta OBSERVACAO
   */
  public static final char OBSERVACAO = 'O';

  /**
   * Tipo Alerta FATAL
   */
  public static final char FATAL = 'F';

  /**
   * Limpa todos os objetos da Session
   */
  public static void clearSession() {
    // The attributes are cleared through the JSF session map first, because after invalidate() the
    // session can no longer be used.
    getExternalContext().getSessionMap().clear();
    HttpSession session = (HttpSession) getExternalContext().getSession(false);
    session.invalidate();
  }

  /**
   * Faz download de Arquivos
   *
   * @param nome             {@link  String} Nome do Arquivo Gerado
   * @param dataDownloadFile {@link  Byte[]} Dados do Arquivo Gerado
   * @throws IOException
   */
  public static void download(String nome, byte[] dataDownloadFile) throws IOException {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    HttpServletResponse response = (HttpServletResponse) facesContext.getExternalContext().getResponse();
    response.setContentType("application/download");
    // The content type is generic and the disposition is attachment, so the browser saves the
    // bytes instead of showing them.
    response.setHeader("Content-disposition", "attachment;filename=" + nome);

    ServletOutputStream ouputStream = response.getOutputStream();
    ouputStream.write(dataDownloadFile, 0, dataDownloadFile.length);
    response.getOutputStream().close();
    // Marks the response as done so JSF does not render the view after the file bytes.
    facesContext.responseComplete();
  }

  /**
   * Faz download de Arquivos
   *
   * @param nome    {@link  String} Nome do Arquivo Gerado
   * @param arquivo {@link  File} Arquivo a ser enviado
   * @throws IOException
   * @throws Exception
   */
  public static void download(String nome, File arquivo) throws IOException, Exception {
    byte[] dataDownloadFile = fileToByte(arquivo);
    download(nome, dataDownloadFile);
  }

  /**
   * Lê o conteúdo de um arquivo para um array de bytes
   */
  public static byte[] fileToByte(File arquivo) throws Exception {
    FileInputStream fis = new FileInputStream(arquivo);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();

    // Reads in 8 KB (8192 byte) chunks. An empty file yields an empty array.
    int tamBuffer = 8 * 1024;
    byte[] buffer = new byte[tamBuffer];

    int bytesRead = 0;
    while ((bytesRead = fis.read(buffer, 0, tamBuffer)) != -1) {
      baos.write(buffer, 0, bytesRead);
    }

    fis.close();
    baos.close();
    baos.flush();

    return baos.toByteArray();
  }

  /**
   * REtorno um long com a qtd de dia entre duas datas
   *
   * @param primeiraData
   * @param segundaData
   */
  public static long getDiasEntreData(Date primeiraData, Date segundaData) throws ParseException {
    // One hour is added (taken away when the second date is earlier) before the integer division
    // so a daylight saving day of 23 hours still counts as one. For example, 82800000 ms plus
    // 3600000 gives 86400000, which is 1 day. Partial days are dropped, and the result is negative
    // when the second date is earlier.
    long diferenca = segundaData.getTime() - primeiraData.getTime();
    return ((diferenca + (diferenca < 0 ? -3600000 : 3600000)) / (24 * 3600000));
  }

  /**
   * Retorna o Diretório Real do Projeto
   *
   * @param diretorio
   */
  public static String getDiretorioReal(String diretorio) {
    HttpSession session = (HttpSession) getExternalContext().getSession(false);
    return session.getServletContext().getRealPath(diretorio);
  }

  /**
   * Instancia o Objeto External Context
   */
  public static ExternalContext getExternalContext() {
    return FacesContext.getCurrentInstance().getExternalContext();
  }

  /**
   * Abri Dialog dinâmica
   *
   * @param caminho
   * @param modal
   * @param options
   */
  public static void abrirDialogXhtml(String caminho, boolean modal, Map<String, Object> options) {
    if (options == null)
      options = new HashMap<>();
    // Overwrites any "modal" entry the caller put in options and changes the caller's map.
    options.put("modal", modal);
    PrimeFaces.current().dialog().openDynamic(caminho, options, null);
  }

  /**
   * Fecha a Dialog Dinâmica
   *
   * @param nome
   */
  public static void fecharDialogXhtml(String nome) {
    PrimeFaces.current().dialog().closeDynamic(nome);
  }

  /**
   * Abre uma Dialog através de um script JS
   *
   * @param vwDialog
   */
  public static void abrirDialogJS(String vwDialog) {
    // The name is the PrimeFaces widgetVar looked up by PF(), placed inside single quotes in the
    // script.
    PrimeFaces.current().executeScript("PF('" + vwDialog + "').show();");
  }

  /**
   * Fecha uma Dialog através de um script JS
   *
   * @param vwDialog
   */
  public static void fecharDialogJS(String vwDialog) {
    PrimeFaces.current().executeScript("PF('" + vwDialog + "').hide();");
  }

  /**
   * @param String script: Código JS que deve ser executado
   * @tutorial:Faz print do script dentro da Page
   */
  public static void executeScriptJS(String script) {
    PrimeFaces.current().executeScript(script);
  }

  /**
   * Retorno a Página de Acesso
   *
   * @return Pagina de Acesso
   */
  public static String getPaginaAcesso() {
    return ((HttpServletRequest) getExternalContext().getRequest()).getRequestURI();
  }

  /**
   * Get Parameter from Page
   *
   * @return String
   */
  public static String getParam(String parametro) {
    return FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap().get(parametro);
  }

  /**
   * Retorna um Objeto Session pelo Nome
   *
   * @param nome
   */
  public static Object getSessionObject(String nome) {
    return getExternalContext().getSessionMap().get(nome);
  }

  /**
   * Remove um Objeto Session pelo Nome
   *
   * @param nome
   */
  public static Object removeSessionObject(String nome) {
    return getExternalContext().getSessionMap().remove(nome);
  }

  /**
   * Only ERROR and FATAL messages count. WARN and INFO messages of the current request are
   * ignored.
   */
  public boolean isPossuiErro() {
    for (FacesMessage fm : FacesContext.getCurrentInstance().getMessageList()) {
      if (fm.getSeverity().equals(FacesMessage.SEVERITY_ERROR) || fm.getSeverity().equals(FacesMessage.SEVERITY_FATAL))
        return true;
    }
    return false;
  }

  /**
   * Gera uma Senha Aleatória
   *
   * @param nCaracteres Inteiro com a quantidade de caracteres
   * @return Senha aleatória com nCarateres
   */
  public static String gerarSenha(int nCaracteres) {
    int valor;
    char character;
    char[] letras = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    char[] numeros = "0123456789".toCharArray();
    char[] ordem = "01".toCharArray();

    Random rand = new SecureRandom();
    StringBuffer sb = new StringBuffer();

    // Each position is a letter or a digit with equal chance, so any given letter has a 1/52
    // chance and any digit a 1/20 chance. A count of zero or less returns an empty string.
    for (int i = 0; i < nCaracteres; i++) {
      valor = rand.nextInt(ordem.length);
      character = ordem[valor];
      if (character == '0') {
        valor = rand.nextInt(letras.length);
        character = letras[valor];
      } else {
        valor = rand.nextInt(numeros.length);
        character = numeros[valor];
      }
      sb.append(character);
    }
    return sb.toString();
  }

  /**
   * Set Mensagem de Alerta
   *
   * @param mensagem
   * @param tipo
   */
  public static void setAlerta(String mensagem, char tipo) {
    FacesMessage msg = null;
    switch (tipo) {
      case INFO:
        msg = new FacesMessage(FacesMessage.SEVERITY_INFO, mensagem, "");
        break;
      case ERRO:
        msg = new FacesMessage(FacesMessage.SEVERITY_ERROR, mensagem, "");
        break;
      case OBSERVACAO:
        msg = new FacesMessage(FacesMessage.SEVERITY_WARN, mensagem, "");
        break;
      case FATAL:
        msg = new FacesMessage(FacesMessage.SEVERITY_FATAL, mensagem, "");
        break;
    } //FIM SWITCH
    // A null client id makes this a global message, not tied to any component.
    FacesContext.getCurrentInstance().addMessage(null, msg);
    // Keeps the messages in the flash so they are still shown after a redirect.
    getExternalContext().getFlash().setKeepMessages(true);

  }

  /**
   * Define um Objeto SessionMap no Objeto Sessione
   *
   * @param nome
   * @param objeto
   */
  public static void setSessionObject(String nome, Object objeto) {
    getExternalContext().getSessionMap().put(nome, objeto);
  }

  /**
   * Reseta os inputs
   */
  public void resetInput() {
    FacesContext context = FacesContext.getCurrentInstance();
    UIViewRoot viewRoot = context.getViewRoot();
    List<UIComponent> children = viewRoot.getChildren();
    resetInputValues(children);
  }

  private void resetInputValues(List<UIComponent> children) {
    for (UIComponent component : children) {
      // Only components without children are checked, so an input that has children is descended
      // into but not reset itself.
      if (component.getChildCount() > 0) {
        resetInputValues(component.getChildren());
      } else {
        if (component instanceof UIInput) {
          UIInput input = (UIInput) component;
          input.resetValue();
        }
      }
    }
  }

  /**
   * Retorna uma instancia de um bean
   */
  public static <T> T getBean(String beanName, Class<T> beanClass) {
    FacesContext facesContext = FacesContext.getCurrentInstance();
    // The bean name is wrapped as an EL expression and resolved like #{name} in a page.
    return facesContext.getApplication().evaluateExpressionGet(facesContext, "#{" + beanName + "}", beanClass);
  }

  public static void updateRegion(String id) {
    PrimeFaces.current().ajax().update(id);
  }

  public static void updateRegion(Collection<String> ids) {
    PrimeFaces.current().ajax().update(ids);
  }
}
