/*
 * Fakes the Faces context of one request with Mockito so that beans can run outside a server: the
 * request URI is the given one, flash and view root are empty mocks, and every added message lands
 * in a shared list. The class extends FacesContext only to reach its protected static
 * setCurrentInstance; it is never instantiated.
 */
package br.com.zalrolix.agtemplate.agtemplate.view;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIViewRoot;
import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;
import jakarta.faces.context.Flash;
import jakarta.servlet.http.HttpServletRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Fakes the Faces context of one request to the given URI; the messages added to it are kept in
 * the returned list.
 */
public abstract class FacesTeste extends FacesContext {

    /**
     * Installs the mock as the current context for this thread, so it replaces any context set by
     * an earlier call; the list it returns is the one tests read messages from.
     */
    public static List<FacesMessage> iniciar(String uri) {
        FacesContext context = mock(FacesContext.class);
        ExternalContext externalContext = mock(ExternalContext.class);
        HttpServletRequest request = mock(HttpServletRequest.class);
        List<FacesMessage> mensagens = new ArrayList<>();
        when(context.getExternalContext()).thenReturn(externalContext);
        when(context.getViewRoot()).thenReturn(mock(UIViewRoot.class));
        when(context.getMessageList()).thenReturn(mensagens);
        // addMessage stores its second argument, the message, in the same list that getMessageList
        // returns, so beans and tests see the same messages.
        doAnswer(invocation -> mensagens.add(invocation.getArgument(1))).when(context).addMessage(any(), any());
        when(externalContext.getFlash()).thenReturn(mock(Flash.class));
        when(externalContext.getRequest()).thenReturn(request);
        when(request.getRequestURI()).thenReturn(uri);
        setCurrentInstance(context);
        return mensagens;
    }
}
